/*
 * Declares an empty response class with no fields or behaviour.
 */
package com.obleno.zxzz.bean.response;

public class UploadAnnexRsp {
}
