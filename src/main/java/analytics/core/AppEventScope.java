/*
 * Lists the app lifecycle event kinds, install, start and end, plus All.
 */
package analytics.core;

public enum AppEventScope {

    /**
     *app安装事件
     */
    AppInstall,

    /**
     * app启动事件
     */
    AppStart,

    /**
     * app关闭事件
     */
    AppEnd,

    All
}
