package core.common.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.common.lib.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

public final class Utils {

    /**
     * The last location fix, null until the first one is saved.
     */
    private static BDLocation location;

    public interface Callback {
        void onResult(int callType);
    }

    private Utils() {
    }

    /**
     * The zoom gate's prompt. 确定 calls onResult(1) and closes the dialog; 取消 only closes it.
     */
    public static void showLoginDialog(Callback callback, FragmentManager manager) {
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("想要继续放大，请解锁VIP会员")
                .setNegative("取消", null)
                .setPositive("确定", view -> {
                    callback.onResult(1);
                    return true;
                })
                .show(manager);
    }

    public static void saveLocation(BDLocation bdLocation) {
        location = bdLocation;
    }

    public static BDLocation getLocation() {
        return location;
    }

    /**
     * True when all three fields are filled and the agreement is ticked; otherwise a toast names the
     * first thing missing.
     */
    public static boolean checkRegister(String email, String password, String name, CheckBox agreeCheck, Context ctx) {
        String missing = null;
        if (TextUtils.isEmpty(email)) {
            missing = "请输入账号";
        } else if (TextUtils.isEmpty(password)) {
            missing = "请输入密码";
        } else if (TextUtils.isEmpty(name)) {
            missing = "请输入昵称";
        } else if (!agreeCheck.isChecked()) {
            missing = "请阅读并同意用户协议";
        }
        if (missing != null) {
            ToastUtil.showText(ctx, missing, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
