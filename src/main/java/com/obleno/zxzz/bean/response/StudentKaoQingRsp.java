package com.obleno.zxzz.bean.response;

/**
 * The attendance query's answer as StudentKaoQingViewModel.studentKaoQing reads it: nothing of it
 * is read.
 */
public class StudentKaoQingRsp {
}
