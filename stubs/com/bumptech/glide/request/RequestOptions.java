// Stand-in for Glide's RequestOptions, which is not served here: the one member the code calls.
package com.bumptech.glide.request;

public class RequestOptions {

    public RequestOptions f() {
        return this;
    }
}
