/*
 * Checked exception carrying a string error code, an error message and its own cause field, which
 * getCause returns instead of the base class chain. getMessage and both printStackTrace variants
 * read that field.
 */
package com.talletia.sdk.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SipStatusException extends Exception {

	private static final long serialVersionUID = -4873475340802779322L;

	private String error_code = "";

	private String error_message = "";

	private Throwable cause;

	@Override
	public Throwable getCause() {
		return cause;
	}

	public String getError_code() {
		return error_code;
	}

	public String getError_message() {
		return error_message;
	}

	public SipStatusException(String errorcode) {
		super(errorcode);
		this.error_code = errorcode;
	}

	public SipStatusException(String errorcode, String errorMsg, Throwable cause) {
		super(errorcode);
		this.error_code = errorcode;
		this.cause = cause;
		this.error_message = errorMsg;
	}

	/**
	 * No message reaches the superclass here, so getMessage starts with the text "null".
	 */
	public SipStatusException(Throwable cause) {
		this.cause = cause;
	}

	public String getMessage() {
		String message = super.getMessage();

		Throwable cause = getCause();

		// With a cause the message is appended twice: code "E1", message "bad", cause message "io"
		// gives "E1    bad;    \nio    bad".
		if (cause != null) {
			message = message + "    " + this.error_message + ";    \n"
					+ cause.getMessage();
		}

		message = message + "    " + this.error_message;

		return message;
	}

	public void printStackTrace() {
		printStackTrace(System.err);
	}

	public void printStackTrace(PrintStream ps) {
		if (getCause() == null) {
			super.printStackTrace(ps);
		} else {
			// println uses toString, which includes the composite getMessage text, then the
			// cause's own trace follows in place of this exception's frames.
			ps.println(this);
			getCause().printStackTrace(ps);
		}
	}

	public void printStackTrace(PrintWriter pw) {
		if (getCause() == null) {
			super.printStackTrace(pw);
		} else {
			pw.println(this);
			getCause().printStackTrace(pw);
		}
	}

	public void setCause(Throwable cause) {
		this.cause = cause;
	}

	public void setError_code(String errorCode) {
		this.error_code = errorCode;
	}

	public void setError_message(String errorMessage) {
		this.error_message = errorMessage;
	}
}
