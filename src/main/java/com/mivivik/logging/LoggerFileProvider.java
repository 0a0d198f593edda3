/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.mivivik.logging;

import androidx.core.content.FileProvider;

public class LoggerFileProvider extends FileProvider {
    public LoggerFileProvider() {
        super();
    }
}
