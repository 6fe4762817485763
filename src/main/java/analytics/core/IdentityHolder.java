package analytics.core;

/**
 * 身份管理
 */
public interface IdentityHolder {

        /**
         * 设置distinct ID
         */
        void setDistinctId(String distinctId);

        /**
         * 获取唯一distinct ID
         */
        String getDistinctId();

        /**
         * 获取当前应用版本号
         */
        int getVersionCode();

        /**
         * 设置当前应用版本号
         */
        void setVersionCode(int code);
}
