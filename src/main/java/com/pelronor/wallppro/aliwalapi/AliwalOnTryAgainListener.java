/*
 * Single-method callback that runs when the user asks to retry a failed request.
 */
package com.pelronor.wallppro.aliwalapi;

public interface AliwalOnTryAgainListener {
    public void onTryAgain();
}
