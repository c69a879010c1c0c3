/*
 * Declares an empty class with no fields or methods.
 */
package com.dalralin.jilin.electronsgin.data;

public class DataPre {
}
