/*
 * Keeps a running amount expression built from key presses (decimal numbers joined by + and -),
 * recomputes its BigDecimal value after every edit and pushes the comma-grouped total, the raw
 * expression and an operator flag to an optional listener. Instances come only from the create
 * factories. appendInput and deleteInput each edit currentResult, then call handler, which runs
 * calcu and fires the callback. The static helpers convert between comma-grouped money text and
 * plain decimal text. The factories never call handler, so a listener set after creation only
 * hears about later edits.
 */
package com.belbevan.www.jizhang.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculateWrap {
    /**
     * Optional; when null, edits still recompute result but nothing is reported.
     */
    private OnResultListener resultListener;
    /**
     * The expression as typed, e.g. "12+3.5-"; appendInput never lets two operators sit next to
     * each other.
     */
    private StringBuilder currentResult = null;
    /**
     * Value of currentResult from the latest calcu run; setResult overwrites it only until the
     * next edit recomputes it.
     */
    private BigDecimal result;

    //构造函数
    private CalculateWrap() {
        currentResult = new StringBuilder();
        result = new BigDecimal("0");
    }

    //构造函数
    private CalculateWrap(String text) {
        // Commas and trailing fractional zeros are removed first, so "1,565.20" seeds the input as
        // "1565.2"; the text must still read as a plain decimal, otherwise BigDecimal throws
        // NumberFormatException.
        currentResult = new StringBuilder(formatToDoubleStringRemoveUslessZero(text));
        result = new BigDecimal(formatToDoubleStringRemoveUslessZero(text));
    }

    //实现回调
    public interface OnResultListener {
        /**
         *
         * @param result 计算结果  ***,***,***.**
         * @param input 用户输入过程 ***+***-***
         * @param hasOperator 是否有运算符
         */
        void onResult(String result,String input,boolean hasOperator);
    }

    public void setResult(BigDecimal result) {
        this.result = result;
    }

    public void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    //获取当前输入
    public StringBuilder getCurrentResult() {
        return currentResult;
    }

    //创建一个对象 无金额
    public static CalculateWrap create(){
        return new CalculateWrap();
    }

    //创建一个对象 可以给一个字符串金额
    public static CalculateWrap create(String str){
        return new CalculateWrap(str);
    }

    public BigDecimal getResult(){
        return result;
    }


    /**
     * 点击退格时的处理
     */
    public void deleteInput() {
        // On empty input nothing is removed but handler still runs, so the listener receives
        // "0.00" with an empty input string.
        if (currentResult.length() != 0) {
            //删除字符
            currentResult = currentResult.delete(currentResult.length() - 1, currentResult.length());
        }
        handler(currentResult);
    }

    /**
     * 点击数字时处理
     *
     * @param inputchar
     */
    public void appendInput(String inputchar) {

        // A point on empty input or after an operator becomes "0.", and a second point in the same
        // number is dropped: with "12+3.4" the last number "3.4" already has one, so nothing is
        // appended.
        if (inputchar.equals(".")) {
            if (currentResult.length() == 0) {
                currentResult.append("0.");
            }else if (endWithAddOrRecuce(currentResult)) {
                currentResult.append("0.");
            }else {
                String lastmoney = getLastNum(currentResult);

                if (!lastmoney.contains(".")) {
                    currentResult.append(inputchar);
                }
            }
        }  else if (inputchar.equals("+")) {
            if (currentResult.length() == 0) {
                currentResult.append("0+");
            }else if (endWithAddOrRecuce(currentResult)) {
                // An operator pressed right after another replaces it, e.g. "5+" then "-" gives
                // "5-", which keeps every piece calcu parses non-empty.
                currentResult = currentResult.delete(currentResult.length() - 1, currentResult.length());
                currentResult.append(inputchar);
            }else {
                // A dangling point is closed with a zero before the operator: "5." then "+" gives
                // "5.0+".
                if (endWithPoint(currentResult)) {
                    currentResult.append("0");
                }
                currentResult.append(inputchar);

            }

        } else if (inputchar.equals("-")) {
            if (currentResult.length() == 0) {
                currentResult.append("0-");
            } else if (endWithAddOrRecuce(currentResult)) {
                currentResult = currentResult.delete(currentResult.length() - 1, currentResult.length());
                currentResult.append(inputchar);
            }else {
                if (endWithPoint(currentResult)) {
                    currentResult.append("0");
                }
                currentResult.append(inputchar);

            }

        } else if (inputchar.equals("0")) {
            // A zero is refused when the whole input, or the last number, is a lone "0", which
            // prevents "00" and "3+00".
            if (!(currentResult.length() == 1 && currentResult.toString().equals("0"))) {
                //不是0时
                String lastmoney = getLastNum(currentResult);
                if (!(lastmoney.length() == 1 && lastmoney.equals("0"))) {

                    //最后一个数不是单独的0时才追加
                    currentResult.append(inputchar);
                }
            }
        } else {
            // A non-zero digit replaces a lone leading "0" ("0" then "5" gives "5"); a lone zero
            // after an operator is kept, so "3+0" then "5" gives "3+05", which BigDecimal still
            // reads as 5.
            if (currentResult.length() == 1 && currentResult.toString().equals("0")) {
                currentResult = currentResult.delete(currentResult.length() - 1, currentResult.length());
            }

            currentResult.append(inputchar);
        }
        handler(currentResult);
    }

    /**
     * 输入结尾是否是+-
     * @param str
     * @return
     */
    private boolean endWithAddOrRecuce(StringBuilder str){
        //空字符串为false
        if (str.length()==0)return false;

        return (str.charAt(str.length() - 1) == '+' || str.charAt(str.length() - 1) == '-');
    }

    /**
     * 输入结尾是否是 .
     * @param str
     * @return
     */
    private boolean endWithPoint(StringBuilder str){
        //空字符串为false
        if (str.length()==0)return false;
        return (str.charAt(str.length() - 1) == '.');
    }


    private void handler(StringBuilder str) {
        //计算
        result = calcu(str.toString());
        // Any + or - sets the flag, including the one in "0-" produced when minus is the first
        // key.
        if (currentResult.toString().contains("+") || currentResult.toString().contains("-")) {
            if (resultListener != null) {
                resultListener.onResult(formatStringToMoneyString(result.toString()), currentResult.toString(),true);

            }


        } else {
            if (resultListener != null) {
                resultListener.onResult(formatStringToMoneyString(result.toString()), currentResult.toString(),false);

            }

        }
    }


    /**
     * 带逗号的金额转正常double数字
     *
     * @param moneytext 1,565.23
     * @return 1565.23
     */
    public static String formatToDoubleString(String moneytext) {
        return moneytext.replaceAll(",", "");
    }

    /**
     * 带逗号的金额转正常double数字，并去除小数末尾多余的零
     *
     * @param moneytext 1,565.20
     * @return 1565.2
     */
    public static String formatToDoubleStringRemoveUslessZero(String moneytext) {
        //去除,
        moneytext = moneytext.replaceAll(",", "");

        //没有小数点时末尾的零都是有效数字
        if (!moneytext.contains(".")) {
            return moneytext;
        }

        //去除小数末尾的零及多余的小数点
        for (int i = moneytext.length() - 1; i >= 0; i--) {
            // The point is known to be present, so the scan stops at it at the latest: "12.00"
            // returns "12", "1565.20" returns "1565.2".
            if (moneytext.charAt(i) != '0') {
                return moneytext.charAt(i) == '.' ? moneytext.substring(0, i) : moneytext.substring(0, i + 1);

            }
        }
        return moneytext;
    }

    /**
     * 正常字符串变成逗号隔开的金额字符串
     *
     * @param money
     * @return
     */
    public static String formatStringToMoneyString(String money) {
        BigDecimal bigDecimal = new BigDecimal(money);
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        // ROUND_DOWN truncates toward zero before formatting, so "1234.567" shows "1,234.56" and
        // "-1.239" shows "-1.23"; the pattern adds grouping commas and two decimals, so "0" shows
        // "0.00".
        return decimalFormat.format(bigDecimal.setScale(2, BigDecimal.ROUND_DOWN));
    }

    /**
     * 以小数点结尾时补全两位小数
     */
    public static String formatStringMoney(String money) {
        // Only a trailing point is padded: "12." gives "12.00", while "12.5" stays unchanged.
        if (money.endsWith(".")) money += "00";
        return money;
    }


    public static BigDecimal calcu(String expression) {

        // TextUtils.isEmpty covers both null and "", and either yields zero.
        if (TextUtils.isEmpty(expression)) {
            return new BigDecimal(0);
        }
        //去除末尾的运算符和小数点
        while ((expression.endsWith("+") || expression.endsWith("-") || expression.endsWith("."))) {
            // Trailing operators and points are stripped repeatedly, so "5.+" is evaluated as "5";
            // an expression made only of such characters ends up empty and evaluates to zero.
            expression = expression.substring(0, (expression.length() - 1));
        }
        //以'+'、'-'为基准分割字符串获取各个数字
        List<String> element = new ArrayList<String>();
        //存储'+'、'-'号（注意此时的'正号' '负号'，事实上的运算为两个数字之间的运算）
        List<String> operator = new ArrayList<String>();
        // Pieces and operators line up by position: operator i joins the running total with piece
        // i+1, evaluated left to right, e.g. "12+3.5-2" gives 12, then 15.5, then 13.5.
        element.addAll(Arrays.asList(expression.split("[\\+\\-]")));

        for (int j = 0; j < expression.length(); j++) {
            if (expression.charAt(j) == '+') {
                operator.add("+");
            } else if (expression.charAt(j) == '-') {
                operator.add("-");
            }
        }
        // A leading minus leaves an empty first piece, read as 0: "-5+3" splits into "", "5", "3"
        // and gives 0-5+3 = -2. Later pieces are parsed as they are, so they must be non-empty,
        // which holds for input built by appendInput.
        BigDecimal result = new BigDecimal(element.get(0).isEmpty() ? "0" : element.get(0));
        for (int i = 0; i < element.size() - 1; i++) {
            if (operator.get(i).equals("+")) {
                result = result.add(new BigDecimal(element.get(i + 1)));
            }
            if (operator.get(i).equals("-")) {
                result = result.subtract(new BigDecimal(element.get(i + 1)));
            }
        }
        return result;


    }

    /**
     * Returns the text after the last operator; String.split drops trailing empty pieces, so "5+"
     * yields "5" and empty input yields "".
     */
    private String getLastNum(StringBuilder currentResult){
        List<String> element = new ArrayList<String>();
        element.addAll(Arrays.asList(currentResult.toString().split("[\\+\\-]")));
        return element.get(element.size() - 1);
    }

}
