package analytics.core;

/**
 * 设备身份信息
 */
public interface DeviceIdentity {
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

        /**
         * 设置账号ID
         */
        void setAccountId(String accountId);

        /**
         * 获取账号ID
         */
        String getAccountId();

        /**
         * 获取ONE ID
         */
        String getOneId();

        /**
         * 获取应用ID
         */
        int getAppId();

        /**
         * 获取客户端ID
         */
        String getUuid();
}
