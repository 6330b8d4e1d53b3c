package com.github.gzuliyujiang.oaid;

/**
 * Stand-in for the OAID library (com.github.gzuliyujiang, not served here): receives the OAID
 * or the reason there is none.
 */
public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
