/*
 * Declares an empty class with no fields or methods.
 */
package com.obleno.zxzz.utils;

public class SelectShenFenUtils {
}
