/*
 * Adds nothing to FileProvider; all content Uri serving is inherited.
 */
package com.orange.share.util;

import androidx.core.content.FileProvider;

public class ShareFileProvider extends FileProvider {
}
