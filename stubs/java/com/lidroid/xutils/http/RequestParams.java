/*
 * Stand-in for xUtils (not served by any registry): the headers, text parts and file parts of a
 * request.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    final Map<String, String> headers = new LinkedHashMap<String, String>();
    final Map<String, String> texts = new LinkedHashMap<String, String>();
    final Map<String, File> files = new LinkedHashMap<String, File>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        texts.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getTexts() {
        return texts;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
