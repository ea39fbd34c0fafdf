package com.belbevan.www.jizhang.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PwdCheckUtilTest {

    @Test
    public void passwordNeedsEightToThirtyTwoOfTwoKinds() {
        assertTrue(PwdCheckUtil.isPwd("abc12345"));
        assertTrue(PwdCheckUtil.isPwd("abcdefg!"));
        assertTrue(PwdCheckUtil.isPwd("1234567!"));
        assertTrue(PwdCheckUtil.isPwd("a1234567890123456789012345678901"));
        assertFalse(PwdCheckUtil.isPwd("a12345678901234567890123456789012"));
        assertFalse(PwdCheckUtil.isPwd("abc1234"));
        assertFalse(PwdCheckUtil.isPwd("abcdefgh"));
        assertFalse(PwdCheckUtil.isPwd("12345678"));
        assertFalse(PwdCheckUtil.isPwd("!@#$%^&*"));
        assertFalse(PwdCheckUtil.isPwd(null));
    }

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(PwdCheckUtil.isMobileNO("13900010000"));
        assertTrue(PwdCheckUtil.isMobileNO("19900010000"));
        assertFalse(PwdCheckUtil.isMobileNO("12900010000"));
        assertFalse(PwdCheckUtil.isMobileNO("1390001000"));
        assertFalse(PwdCheckUtil.isMobileNO("139000100000"));
        assertFalse(PwdCheckUtil.isMobileNO("1390001000a"));
        assertFalse(PwdCheckUtil.isMobileNO(""));
        assertFalse(PwdCheckUtil.isMobileNO(null));
    }

    @Test
    public void md5IsLowerCaseHexOfTheUtf8Bytes() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", DubSha1Md5.MD5("123456"));
        assertEquals("00411460f7c92d2124a67ea0f4cb5f85", DubSha1Md5.MD5("363"));
        assertEquals("a8105204604a0b11e916f3879aae3b0b", DubSha1Md5.MD5("密码"));
    }
}
