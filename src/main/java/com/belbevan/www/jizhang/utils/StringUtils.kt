/*
 * Top-level string helpers that mask the middle digits of a phone number and turn a day index from
 * 1 to 7 into a Chinese weekday label.
 */
package com.belbevan.www.jizhang.utils

fun formatPhone(telephone:String?):String{
    telephone?.run {
        if(this.isEmpty()){
            return ""
        }


        val builder = StringBuilder()
        this.toCharArray().forEachIndexed { index, c ->
            // 替换中间4个数字
            if(index >= 3 && index <= this.length - 5){
                builder.append("*")
            }else{
                builder.append(c)
            }
        }

        return builder.toString()
    }
    return  ""
}
/**
 * 1 maps to Monday through 7 to Sunday, and any other value gets the unknown label.
 */
fun getWeekDesc(day:Int):String{
    return  when(day){
         1 ->{
            "周一"
        }
        2 -> {
            "周二"
        }
        3 -> {
            "周三"
        }
        4 -> {
            "周四"
        }
        5 -> {
            "周五"
        }
        6 -> {
            "周六"
        }
        7 -> {
            "周日"
        }else -> {
            "未知"
        }
    }

}
