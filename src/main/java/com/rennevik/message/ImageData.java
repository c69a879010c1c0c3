/*
 * Pairs a byte buffer with a separate file size.
 */
package com.rennevik.message;

public class ImageData
{
    public byte[] data;
    public int fileSize;
}
