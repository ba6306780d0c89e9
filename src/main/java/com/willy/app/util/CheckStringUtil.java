package com.willy.app.util;

/**
 * Input rules of the app's forms. Each check returns true when the value passes; otherwise it
 * shows the reason as a toast and returns false. The number picks the field of the form, in the
 * form's order.
 */
public class CheckStringUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final String MOBILE_REGEX = "^1\\d{10}$";

    /** Shortest login or pay password accepted. */
    private static final int PASSWORD_MIN_LENGTH = 6;

    private static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    private static boolean isMobile(String value) {
        return value != null && value.trim().matches(MOBILE_REGEX);
    }

    private static boolean fail(String message) {
        ToastUtil.showShort(message);
        return false;
    }

    /**
     * Store application form (AddBusinessActivity).
     * 1 store type, 2 store name, 3 contact, 4 contact phone, 7 area, 8 street address,
     * 11 referee mobile (optional, but a valid mobile number when given).
     */
    public static boolean checkAddBusinessInfo(int type, String value) {
        switch (type) {
            case 1:
                return !isEmpty(value) || fail("请选择商家类型");
            case 2:
                return !isEmpty(value) || fail("请输入商家名称");
            case 3:
                return !isEmpty(value) || fail("请输入联系人");
            case 4:
                if (isEmpty(value)) return fail("请输入联系电话");
                return isMobile(value) || fail("请输入正确的联系电话");
            case 7:
                return !isEmpty(value) || fail("请选择所在地区");
            case 8:
                return !isEmpty(value) || fail("请输入详细地址");
            case 11:
                return isEmpty(value) || isMobile(value) || fail("请输入正确的推荐人手机号码");
            default:
                return true;
        }
    }

    /**
     * Bind phone (BindingPhoneActivity): 1 mobile number, 2 SMS code.
     */
    public static boolean checkBinding(int type, String value) {
        switch (type) {
            case 1:
                if (isEmpty(value)) return fail("请输入手机号码");
                return isMobile(value) || fail("请输入正确的手机号码");
            case 2:
                return !isEmpty(value) || fail("请输入验证码");
            default:
                return true;
        }
    }

    /**
     * New password (ModifyPasswordActivity, login or pay password): 1 the password, 2 its
     * confirmation. The longest length is set on the input fields.
     */
    public static boolean checkModifyPassword(int type, String value) {
        switch (type) {
            case 1:
                if (isEmpty(value)) return fail("请输入新密码");
                return value.length() >= PASSWORD_MIN_LENGTH || fail("密码不能少于6位");
            case 2:
                if (isEmpty(value)) return fail("请再次输入密码");
                return value.length() >= PASSWORD_MIN_LENGTH || fail("密码不能少于6位");
            default:
                return true;
        }
    }

    /**
     * Receiving address (AddAddressActivity): 1 receiver name, 2 contact phone, 3 area,
     * 4 detailed address (also given the picked location, which is filled together with it).
     */
    public static boolean checkReceivingAddress(int type, String value) {
        switch (type) {
            case 1:
                return !isEmpty(value) || fail("请输入收货人姓名");
            case 2:
                if (isEmpty(value)) return fail("请输入联系电话");
                return isMobile(value) || fail("请输入正确的联系电话");
            case 3:
                return !isEmpty(value) || fail("请选择地区");
            case 4:
                return !isEmpty(value) || fail("请输入详细地址");
            default:
                return true;
        }
    }
}
