package com.obleno.zxzz.bean.response;

/**
 * The classes a post can go to, as TeacherClassRsp.
 */
public class PublishHomeWorkSelectClassRsp extends TeacherClassRsp {
}
