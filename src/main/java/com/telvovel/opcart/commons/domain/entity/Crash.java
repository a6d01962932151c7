/*
 * Holds the details of one captured crash: an id, the message, the exception class, where it was
 * thrown (file, class, method and line) and the full stack trace text. All values are set once in
 * the constructor and read back through getters.
 */
package com.telvovel.opcart.commons.domain.entity;

public class Crash {
    private String mId;

    private String mMessage;

    private String mExceptionClass;
    private String mThrowFileName;
    private String mThrowClassName;
    private String mThrowMethodName;
    /**
     * Boxed, so a crash with no known line number can carry null here.
     */
    private Integer mThrowLineNumber;
    private String mStacktrace;

    public Crash(String id, String message, String exceptionClass, String throwFileName, String throwClassName, String throwMethodName, Integer throwLineNumber, String stacktrace) {
        mId = id;
        mMessage = message;
        mExceptionClass = exceptionClass;
        mThrowFileName = throwFileName;
        mThrowClassName = throwClassName;
        mThrowMethodName = throwMethodName;
        mThrowLineNumber = throwLineNumber;
        mStacktrace = stacktrace;
    }

    public String getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getExceptionClass() {
        return mExceptionClass;
    }

    public String getThrowFileName() {
        return mThrowFileName;
    }

    public String getThrowClassName() {
        return mThrowClassName;
    }

    public String getThrowMethodName() {
        return mThrowMethodName;
    }

    public Integer getThrowLineNumber() {
        return mThrowLineNumber;
    }

    public String getStacktrace() {
        return mStacktrace;
    }

    @Override
    public String toString() {
        // Only the id and message appear here, so logging a Crash does not show the stack trace or
        // the throw location.
        return "Crash{" +
                "mId='" + mId + '\'' +
                ", mMessage='" + mMessage + '\'' +
                '}';
    }
}
