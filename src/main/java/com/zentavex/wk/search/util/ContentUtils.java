/*
 * Turns question data into HTML strings for display. makeContent builds a numbered question with
 * its A–D options and an optional link, makeAnswerContent joins the answer parts, and both strip a
 * trailing <br>. Alongside are screen-size lookups, the resolution of an image URI to a file path,
 * and openCamera. openCamera starts the system capture activity, which writes to a new timestamped
 * JPEG; the method returns that File for the caller to read once the result arrives.
 */
package com.zentavex.wk.search.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.zentavex.wk.search.activity.R;
import com.zentavex.wk.search.model.Option;
import com.zentavex.wk.search.model.QuestionDetail;
import com.tools.log.MyLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 内容解析工具
 */
public class ContentUtils {
    /**
     * 获取设备可视高度
     * 
     * @return 返回值
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取设备可视宽度 
     * 
     * @return 返回值
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Content URIs are resolved to the MediaStore DATA column; file URIs give their path; any
     * other scheme returns the URI string unchanged.
     */
    public static String getImagePath(Context context, Uri uri) {
        String path = uri.toString();
        String scheme = uri.getScheme();
        // getScheme is dereferenced directly, so the URI must have a scheme.
        if (scheme.equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                // Reads the DATA column from the first row of the query result.
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } else if (scheme.equals("file")) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * An index above 0 adds a prefix such as "3.    ". Each answer part loses a trailing <br> and
     * any whitespace after it, and the parts are joined with no separator, so ["x<br>", "y"] with
     * index 3 gives "3.    xy".
     */
    public static String makeAnswerContent(QuestionDetail detail, int index) {
        StringBuffer stringBuffer = new StringBuffer();
        if (index > 0) {

            stringBuffer.append(index).append(".    ");
        }
        String[] answers = detail.getAnswer();
        if (answers != null) {
            for (String ansStr : answers) {
                ansStr = ansStr.replaceAll("<br>\\s*$", "");
                stringBuffer.append(ansStr);
            }
        }

        String result = stringBuffer.toString();
        MyLog.debug(result);
        return result;
    }

    public static String makeContent(QuestionDetail detail, int index, boolean hasAnswer,
                                     String url, String showType) {
        StringBuffer stringBuffer = new StringBuffer();
        if (index > 0) {
            stringBuffer.append(index).append(".    ");
        }

        // Example: index 2, content "What?<br> " and options A "1" and B "2<br>" give "2.
        // What?<br>A、1<br>B、2<br>".
        stringBuffer.append(
                detail.getContent().replaceAll("<br>\\s*$", ""));
        stringBuffer.append("<br>");
        ArrayList<Option> options = detail.getOptions();
        if (options != null && options.size() > 0) {
            // Options are keyed by id, so a repeated id keeps the later text. Only ids A to D are
            // printed, always in that order whatever the list order.
            HashMap<String, String> optionMap = new HashMap<String, String>();
            for (Option option : options) {
                optionMap.put(option.getId(), option.getText());
            }
            if (optionMap.get("A") != null && optionMap.get("A").length() > 0) {
                // Option text loses only an exact trailing <br>; any whitespace after it stops the
                // match, unlike the content's pattern.
                stringBuffer.append("A、").append(optionMap.get("A").replaceAll("<br>$", ""))
                        .append("<br>");
            }
            if (optionMap.get("B") != null && optionMap.get("B").length() > 0) {
                stringBuffer.append("B、").append(optionMap.get("B").replaceAll("<br>$", ""))
                        .append("<br>");
            }
            if (optionMap.get("C") != null && optionMap.get("C").length() > 0) {
                stringBuffer.append("C、").append(optionMap.get("C").replaceAll("<br>$", ""))
                        .append("<br>");
            }
            if (optionMap.get("D") != null && optionMap.get("D").length() > 0) {
                // D gets no closing <br>; a link, when present, follows after two breaks.
                stringBuffer.append("D、").append(optionMap.get("D").replaceAll("<br>$", ""));
            }
        }
        // A null url adds nothing; otherwise showType becomes the link text.
        if (url != null) {
            stringBuffer.append("<br><br><a href='" + url + "'>" + showType + "</a>");
        }
        return stringBuffer.toString();
    }

    public static String makeContent(String contentStr) {
        return contentStr.replaceAll("<br>\\s*$", "");
    }

    public static String makeContentNoIndex(QuestionDetail detail, boolean hasAnswer) {
        // Index 0 drops the number prefix, and the null url drops the link.
        return makeContent(detail, 0, hasAnswer, null, null);
    }

    /**
     * Without the camera feature this toasts nocamera and returns null. Otherwise the returned
     * File is the capture target, which the camera fills only before the activity result for
     * requestCode arrives. The File is returned even when starting the activity failed.
     */
    public static File openCamera(Activity activity, int requestCode) {
        File tempFile = null;
        PackageManager pm = activity.getPackageManager();
        boolean isCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if (!isCamera) {
            Toast.makeText(activity, activity.getString(R.string.nocamera), Toast.LENGTH_LONG)
                    .show();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


            File dirpath =
                    new File(Environment.getExternalStorageDirectory()
                            .getPath()
                            + "/Android/data/com.zentavex.search/files/Pictures/");
            // Creates the Pictures folder and any missing parents before the camera is told to
            // write into it.
            if (!dirpath.exists()) {
                dirpath.mkdirs();
            }
            // A new file for each capture, so the pictures of earlier search records stay.
            tempFile =
                    new File(Environment.getExternalStorageDirectory()
                            .getPath()
                            + "/Android/data/com.zentavex.search/files/Pictures/temp" + System.currentTimeMillis() + ".jpg");
            Log.d("rroe", "tempFile=" + tempFile.getAbsolutePath());
            // 指定了输出了路径，返回的intent中没有data值
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                Toast.makeText(activity, activity.getString(R.string.nocamera), Toast.LENGTH_LONG)
                        .show();
            }
        }
        return tempFile;
    }
}
