/*
 * Static helpers for Android screens. Three checkData variants check an ApiResult before a screen
 * uses it: on any non-200 code each shows a toast with the server message, or the loading_fail
 * string, and returns false; the paged variants also switch a NetWorkFrameLayout to its no-data
 * view when the data is empty. The other helpers read the package name, version name, screen size,
 * device model, system release, device id, and whether this app's package owns the top task.
 */
package com.zentavex.wk.search.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.zentavex.wk.search.activity.R;
import com.zentavex.wk.search.model.ApiResult;
import com.zentavex.wk.search.widget.NetWorkFrameLayout;

import java.util.ArrayList;

/**
 * 公共类
 * 
 */
public class CommonUtils {
    /**
     * A non-200 code toasts result.msg, or loading_fail when msg is null or empty, and returns
     * false. Code 200 with null data also returns false but shows nothing, and an empty list still
     * counts as data here.
     */
    public static <T> boolean checkData(Context context, ApiResult<T> result) {
        if (result.code != 200) {
            String msg = result.msg;
            if(msg == null || msg.equals("")) {
                msg = context.getResources().getString(R.string.loading_fail);
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            return false;
        } else if (result.getData() == null) {
            return false;
        }
        return true;
    }

    /**
     * Page-based variant: the empty check runs only on the first page (pageindex 0 or 1) and only
     * when there is a layout to update. With code 200 and an empty ArrayList, page 1 shows the
     * no-data view and returns false, while page 2 returns true and leaves the empty list to the
     * caller.
     */
    public static <T> boolean checkData(Context context, ApiResult<T> result, NetWorkFrameLayout netWorkFrameLayout, int pageindex) {
        int code = result.code;
        if (code != 200) {
            String msg = result.msg;
            if(msg == null || msg.equals("")) {
                msg = context.getResources().getString(R.string.loading_fail);
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            return false;
        } else {
            if(pageindex <= 1 && netWorkFrameLayout != null) {
                T data = result.getData();
                // Only ArrayList is tested for emptiness; data of any other type counts as present
                // even when it holds nothing.
                if (data == null || (data instanceof ArrayList && ((ArrayList) data).isEmpty())) {
                    netWorkFrameLayout.showNoDataView();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Cursor-based variant in which lastId 0 marks the first load. With code 200, empty data and
     * lastId 0 show the no-data view, and empty data with lastId 42 toasts no_more_data instead;
     * both cases return false. Non-empty data resets the layout and returns true.
     */
    public static <T> boolean checkData(Context context, ApiResult<T> result,
                                         NetWorkFrameLayout netWorkFrameLayout, long lastId) {
        int code = result.code;
        if (code != 200) {
            String msg = result.msg;
            if (msg == null || msg.equals("")) {
                msg = context.getResources().getString(R.string.loading_fail);
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            return false;
        } else {
            T data = result.getData();
            boolean hasData = true; //数据是否非空
            if (data == null || (data instanceof ArrayList && ((ArrayList) data).isEmpty())) {
                hasData = false;
            }

            if (!hasData) {
                if (lastId == 0) {
                    if (netWorkFrameLayout != null) {
                        netWorkFrameLayout.showNoDataView();
                    }
                } else if (lastId != 0) {
                    Toast.makeText(context, context.getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                }
                return false;
            }else {
                if(netWorkFrameLayout != null) {
                    // Reset happens only on the non-empty path; it is the counterpart of
                    // showNoDataView on the empty path.
                    netWorkFrameLayout.reset();
                }
            }
        }
        return true;
    }

    /**
     * 获取包名
     * 
     * @param context
     * @return
     */
    public static String getAppPackage(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            // Reads this app's own PackageInfo; any exception is printed and the method returns
            // null.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }

    }

    /**
     * 获取屏幕分辨率，格式为 宽:高
     * 
     * @return 返回值
     */
    public static String getDisplays(Context context) {
        // The literal "w:h" is returned when context is null. Otherwise the result is the default
        // display's pixel size, for example "1080:1920".
        String result = "w:h";

        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            result = metrics.widthPixels + ":" + metrics.heightPixels;
        }

        return result;
    }

    /**
     * 获取设备IMEI
     * 
     * @return 返回值
     */
    public static String getIMEI(Context context) {
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Null when the telephony service is unavailable; otherwise whatever getDeviceId returns.
        if (manager != null) {
            return manager.getDeviceId();
        } else {

            return null;
        }
    }

    /**
     * 获取手机型号
     * 
     * @return
     */
    public static String getMobilType() {
        return Build.MODEL;
    }

    /**
     * The grade string resource followed by the subject string resource; null if either lookup
     * throws.
     */
    public static String getAppType(Context context) {
        String packageName = null;
        try {
            packageName = context.getResources().getString(R.string.grade) +
                    context.getResources().getString(R.string.subject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * 获取手机系统版本
     * 
     * @return
     */
    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取版本号
     * 
     * @param context
     * @return
     */
    public static String getVersion(Context context) {
        // Stays null if the package lookup throws, so callers get null rather than an exception.
        String version = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {

            e.printStackTrace();
        }

        return version;
    }

    /**
     * 检测当前app在不在前台运行
     * 
     * @param context
     * @return
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the single most recent task from getRunningTasks and compares the package of its
        // top activity with this app's package.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {

            return true;
        }
        return false;
    }


}
