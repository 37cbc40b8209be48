/*
 * Fetches each image an HTML source names by URL and returns it as a drawable sized to its own
 * pixels, or null when the download or decoding fails.
 */
package com.belsario.email.business.email.controller;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.belsario.core.util.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class EditorImageGetter implements Html.ImageGetter {
	
	final EmailEditFun editFun;
	
	EditorImageGetter(EmailEditFun editFun) {
        this.editFun = editFun;
    }

	@Override
	public Drawable getDrawable(String source) {
		
		Drawable dr = null;
		InputStream is = null; 
		try {
            URL url = new URL(source);
            is = (InputStream) url.getContent();
            // If decoding yields null, the next line throws, which the catch below turns into a
            // null result.
            dr = Drawable.createFromStream(is, "src");
            // Sets the drawable's size to its natural width and height.
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
        } catch (Exception e) {
        	DebugLog.log("xyz", e.getMessage());
        	return null;
        } finally {
			// Closes the stream on every path, including the early null return.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				DebugLog.log("xyz", e.getMessage());
			}
		}
        return dr;
	}
}
