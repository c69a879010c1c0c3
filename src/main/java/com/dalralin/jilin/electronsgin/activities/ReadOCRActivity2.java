/*
 * Declares an empty class with no fields or methods.
 */
package com.dalralin.jilin.electronsgin.activities;

public class ReadOCRActivity2 {
}
