/*
 * Checked exception for a decoding failure that also carries a header length; both constructors
 * set that length, so getHeaderLength always has a value to return.
 */
package com.weltario.sxchatapp.im.exception;

public class TcpDecodeException extends Exception {

    private Integer headerLength = null;

    public TcpDecodeException(String message, int headerLength) {
        super(message);
        this.headerLength = headerLength;
    }

    public TcpDecodeException(String message, Throwable cause, int headerLength) {
        super(message, cause);
        this.headerLength = headerLength;
    }

    public int getHeaderLength() {
        return headerLength;
    }
}
