package core.common.app.util;

/**
 * Texts shown when a permission request is denied.
 */
public enum PermissionMessages {
    DEFAULT("权限被拒绝，部分功能无法使用");

    private final String text;

    PermissionMessages(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
