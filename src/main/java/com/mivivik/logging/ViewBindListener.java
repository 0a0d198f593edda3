/*
 * Package-private single-method callback contract: onBindView, taking no arguments.
 */
package com.mivivik.logging;

interface ViewBindListener {
    void onBindView();
}
