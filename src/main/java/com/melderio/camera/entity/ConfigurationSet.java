/*
 * Defines one flat table of int command codes whose names carry ATTRIBUTE, CONTROL, CONFIG or
 * SEARCH after E_SDK_CMD_, apart from E_SDK_CMD_NOTHING, and most of the neighbouring comments
 * name the structure a code is paired with. The class holds no state and no methods, so callers
 * read the constants directly. Every value from 0 through 0x004C is used exactly once, but
 * declaration order is not numeric order: 0x0028 follows 0x002A, and 0x002C to 0x002F sit at the
 * very end. Check the whole list before picking a new value, since the next unused number in the
 * shown set is 0x004D.
 */
package com.melderio.camera.entity;

/**
 * Each field is public static final with a constant initializer, which makes it a compile-time
 * constant. javac copies the number into every class that uses it, and the names are legal as
 * switch case labels. A changed value therefore only takes effect in callers after they are
 * recompiled. No constructor is declared, so Java supplies a public no-argument one, though an
 * instance adds nothing because every member is static.
 */
public class ConfigurationSet {
    /* 无效命令 */
    public final static int E_SDK_CMD_NOTHING = 0;
    /* 系统信息 SDK_SYSTEM_INFO */
    public final static int E_SDK_CMD_ATTRIBUTE_SYSINFO = 0x0001;
    /* 用户管理 SDK_DEV_USER_INFO, SDK_DEV_GROUP_INFO*/
    public final static int E_SDK_CMD_ATTRIBUTE_GET_USER_MANAGER = 0x0002;
    /**
     * User and group commands run in the same order: add, modify, delete. Each group code is
     * therefore its user counterpart plus 3, so ADD_USER 0x0003 pairs with ADD_GROUP 0x0006 and
     * DELETE_USER 0x0005 pairs with DELETE_GROUP 0x0008.
     */
    public final static int E_SDK_CMD_CONTROL_ADD_USER = 0x0003;
    /**
     * MODIFY_USER at 0x0004 sits between add and delete, matching MODIFY_GROUP at 0x0007 three
     * places later in the group run.
     */
    public final static int E_SDK_CMD_CONTROL_MODIFY_USER = 0x0004;
    /**
     * DELETE_USER 0x0005 closes the user triple, and the next value starts the group triple.
     */
    public final static int E_SDK_CMD_CONTROL_DELETE_USER = 0x0005;
    /**
     * ADD_GROUP 0x0006 opens the group triple, holding the same position that ADD_USER 0x0003
     * holds in the user triple.
     */
    public final static int E_SDK_CMD_CONTROL_ADD_GROUP = 0x0006;
    /**
     * MODIFY_GROUP 0x0007 is MODIFY_USER 0x0004 plus 3.
     */
    public final static int E_SDK_CMD_CONTROL_MODIFY_GROUP = 0x0007;
    /**
     * DELETE_GROUP 0x0008 is DELETE_USER 0x0005 plus 3 and ends the group triple.
     */
    public final static int E_SDK_CMD_CONTROL_DELETE_GROUP = 0x0008;
    /**
     * MODIFY_PSW 0x0009 is the last code of the run that starts with the 0x0002 read command. The
     * IP filter entry then resumes at 0x000A.
     */
    public final static int E_SDK_CMD_CONTROL_MODIFY_PSW = 0x0009;
    /* IP过滤 SDK_NET_IPFILTER_CONFIG */
    public final static int E_SDK_CMD_CONFIG_NET_IPFILTER = 0x000A;
    /* 系统常规 SDK_SystemFunction */
    public final static int E_SDK_CMD_CONFIG_SYSNORMAL = 0x000B;
    /* 网络接口信息 SDK_NetWorkInterfaceList*/
    public final static int E_SDK_CMD_CONFIG_NET_INTERFACE_LIST = 0x000C;
    /* 系统时间 */
    public final static int E_SDK_CMD_CONFIG_SYSTIME = 0x000D;
    /* 编码参数 SDK_ENCODECFG */
    public final static int E_SDK_CMD_CONFIG_ENCODE = 0x000E;
    /* 自动维护 SDK_AutomaticMaintain */
    public final static int E_SDK_CMD_CONFIG_AUTO_MAINTAIN = 0x000F;
    /* 智能联动 SDK_SMART_ALARM_PARAM */
    public final static int E_SDK_CMD_CONFIG_INTELLIGENCE_PARAM = 0x0010;
    /* 常规时间定时器 SDK_TimingCfg */
    public final static int E_SDK_CMD_CONFIG_TIME_NORMAL = 0x0011;
    /* FTP 服务器配置 SDK_AUTOMATIONFTP_CONFIG_LIST */
    public final static int E_SDK_CMD_CONFIG_NET_FTP = 0x0012;
    /* FTP 服务器 定制版本（SDK_NetAutomation_FTP_List_PS） */
    public final static int E_SDK_CMD_CONFIG_NET_FTP_PS = 0x0013;
    /* 云共享服务器参数 SDK_CLOUD_CONFIG_EX */
    public final static int E_SDK_CMD_CONFIG_NET_CLOUD_SERVER = 0x0014;
    /* 云共享服务器参数 SDK_CLOUD_CONFIG_PS */
    public final static int E_SDK_CMD_CONFIG_NET_CLOUD_SERVER_PS = 0x0015;
    /* NTP 配置 SDK_NetNTPConfig */
    public final static int E_SDK_CMD_CONFIG_NET_NTP = 0x0016;
    /* 系统系统能力fSDK_SystemAbility_Config */
    public final static int E_SDK_CMD_ATTRIBUTE_SYSTEM_ABILITY = 0x0017;
    /* 编码能力 SDK_EncodeCfg */
    public final static int E_SDK_CMD_ATTRIBUTE_ABILTY_ENCODE = 0x0018;
    /* 摄像头参数控制 122 SDK_CTRL_CAP */
    public final static int E_SDK_CMD_CONFIG_CAMERA_PARAM = 0x0019;
    /* 报警输入配置 SDK_AlarmChannelConfig_List */
    public final static int E_SDK_CMD_CONFIG_ALARM_IN = 0x001A;
    /* 报警输出配置 SDK_AlarmChannelConfig_List */
    public final static int E_SDK_CMD_CONFIG_ALARM_OUT = 0x001B;
    /* 视频区域遮盖 SDK_VIDEO_COVERING_LIST */
    public final static int E_SDK_CMD_CONFIG_VIDEO_COVER = 0x001C;
    /* 通道标题 SDK_CHANNEL_TITLE_CONFIG_LIST */
    public final static int E_SDK_CMD_CONFIG_CHANNELTITLE_INFO = 0x001D;
    /* 时间标题配置 SDK_TimeTitleInfo_List */
    public final static int E_SDK_CMD_CONFIG_TIMETITLE_INFO = 0x001E;
    /* OSD配置SDK_OSD_CONFIG_LIST */
    public final static int E_SDK_CMD_CONFIG_OSD_INFO = 0x001F;
    /* 邮件 SDK_EMAIL_ALARM_CFG_LIST */
    public final static int E_SDK_CMD_CONFIG_NET_SMTP = 0x0020;
    /* 邮件测试 SDK_NetServerTest */
    public final static int E_SDK_CMD_CONTROL_NET_SMTP_TEST = 0x0021;
    /* FTP测试 SDK_NetServerTest */
    public final static int E_SDK_CMD_CONTROL_NET_FTP_TEST = 0x0022;
    /* 事件录象配置 SDK_RECORD_CFG_LIST */
    public final static int E_SDK_CMD_CONFIG_RECORD_CONFIG = 0x0023;
    /* 录像信息是否存在 SDK_Is_RecordExistInfo */
    public final static int E_SDK_CMD_SEARCH_RECORD_EXIST = 0x0024;
    /* 录像列表查询 SDK_MEDIAFILE_INFO_LIST*/
    public final static int E_SDK_CMD_SEARCH_RECORD_LIST = 0x0025;
    /* 配置导入导出（高级） */
    public final static int E_SDK_CMD_CONTROL_IMPORT_EXPORT_CONFIG = 0x0026;
    /* 日志导出（高级） */
    public final static int E_SDK_CMD_CONTROL_EXPORT_LOG = 0x0027;
    /* 硬盘管理（高级） SDK_HddManagerInfoList */
    public final static int E_SDK_CMD_CONTROL_DISK_MANAGER = 0x0029;
    /* 恢复默认信息（高级） SDK_RestoreDefaultSettingInfo */
    public final static int E_SDK_CMD_CONTROL_DEFAULT_MANAGER = 0x002A;
    /* 磁盘信息查询(高级) SDK_HddManagerInfo_List */
    public final static int E_SDK_CMD_CONFIG_DISK_INFO = 0x0028;
    /* 多语言能力集查询配置 SDK_CONFIG_MULTI_LANG*/
    public final static int E_SDK_CMD_ATTRIBUTE_LANGUAGE_ABILITY = 0x002B;
    /* 网络ONVIF协议配置SDK_ONVIF_USER_CFG_LIST */
    public final static int E_SDK_CMD_CONFIG_ONVIF_CONFIG = 0x0030;
    /* 日志列表查询 SDK_LOG_ITEM_LIST*/
    public final static int E_SDK_CMD_SEARCH_LOG_LIST = 0x0031;
    /* 存储策略状态 SDK_STORAGE_POLICY*/
    public final static int E_SDK_CMD_CONFIG_STORAGE_POLICY = 0x0032;
     /* PING测试 SDK_PingCmd*/
    public final static int E_SDK_CMD_CONTROL_PING_TEST = 0x0033;
    /* 运动检测告警 SDK_MotionDetectCfgList*/
    public final static int E_SDK_CMD_CONFIG_MOTION_DETECT = 0x0034;
    /* 视频遮挡告警 SDK_BlindDetectCfgList */
    public final static int E_SDK_CMD_CONFIG_BLIND_DETECT = 0x0035;
    /* 音频编码配置 SDK_CONFIG_AUIDO_ENCODE_LIST */
    public final static int E_SDK_CMD_CONFIG_AUDIO_ENCODE = 0x0036;
    /* Gb28181 SDK_CONFIG_NET_GB28181 */
    public final static int E_SDK_CMD_CONFIG_NET_GB28181 = 0x0037;
    /* PPPoE SDK_CONFIG_PPPOE*/
    public final static int E_SDK_CMD_CONFIG_NET_PPPOE = 0x0038;
    /* 云台巡航 */
    public final static int E_SDK_CMD_CONFIG_PTZ_PATROL = 0x0039;
    /* 无线网络列表SDK_CONFIG_WIFI_DEVICE_LIST */
    public final static int E_SDK_CMD_CONFIG_NET_WIFI_LIST = 0x003A;
    /* 无线网络配置SDK_CONFIG_WIFI_BASIC (相关IP 配置在 E_SDK_CMD_CONFIG_NET_INTERFACE_LIST 中) */
    public final static int E_SDK_CMD_CONFIG_NET_WIFI = 0x003B;
    /* 智能服务接口 SDK_INTELLIFHTTP_LIST*/
    public final static int E_SDK_CMD_CONFIG_NET_INTELLIF_HTTP = 0x003C;
    /* 资源信息 SDK_RESOURCE_INFO */
    public final static int E_SDK_CMD_ATTRIBUTE_RESOURCE_INFO = 0x003D;
    /* SAFESOFT 服务器配置 SDK_CONFIG_NET_SAFESOFT_HTTP */
    public final static int E_SDK_CMD_CONFIG_NET_SAFESOFT_HTTP = 0x003E;
    /* 获取固件信息 SDK_CLOUD_PRODUCT */
    public final static int E_SDK_CMD_ATTRIBUTE_CLOUD_FIRMWARE_INFO = 0x003F;
    /* NVMS告警算法信息 SDK_ALGORITHM_STATISTIC_CFG */
    public final static int E_SDK_CMD_SEARCH_ALGORITHM_STATISTIC = 0x0040;
    /* 云升级策略配置(高级) SDK_CONFIG_CLOUD_UPGRADE_RULE*/
    public final static int E_SDK_CMD_CONFIG_CLOUD_UPGRADE_RULE = 0x0041;
    /* 声音播放SDK_AUDIO_PLAY*/
    public final static int E_SDK_CMD_CONFIG_AUDIO_PLAY = 0x0042;
    /* 智能联动定制SDK_SMART_ALARM_PARAM_PS */
    public final static int E_SDK_CMD_CONFIG_INTELLIGENCE_PARAM_PS = 0x0043;
    /* 4G参数 SDK_CONFIG_NET_WWAN */
    public final static int E_SDK_CMD_CONFIG_NET_WWAN = 0x0044;
    /* FTP测试 定制版本 SDK_NetServerTest */
    public final static int E_SDK_CMD_CONTROL_NET_FTP_PS_TEST = 0x0045;
    /* 事件录象配置 SDK_RECORD_CFG_V2*/
    public final static int E_SDK_CMD_CONFIG_RECORD_V2 = 0x0046;
    /* 流量防护配置 SDK_NET_REQUEST_INFO*/
    public final static int E_SDK_CMD_CONFIG_NET_BCW_HTTP = 0x0047;
    /* 硬盘满检测配置 CONFIG_DISK_FULL_ALARM_CFG*/
    public final static int E_SDK_CMD_CONFIG_ALARM_DISK_FULL = 0x0048;
    /* 盘故障检测配置 CONFIG_DISK_FAILURE_ALARM_CFG*/
    public final static int E_SDK_CMD_CONFIG_ALARM_DISK_FAILURE = 0x0049;
    /* 签名 SDK_POINT_DEVICE_INFO_CFG_SET */
    public final static int E_SDK_CMD_CONFIG_SIGNATURE_ANTELOPE = 0x004A;
    /* 视频翻转类型 SDK_VIDEO_ROTATE_CFG*/
    public final static int E_SDK_CMD_CONFIG_VIDEO_ROTATION = 0x004B;
    /* GA1400客户端注册表参数 SDK_CONFIG_DEV_REGISTER_LIST*/
    public final static int E_SDK_CMD_CONFIG_GA1400_CLIENT = 0x004C;
    /* 网络服务端口配置 */
    public final static int E_SDK_CMD_CONFIG_NETSERVER_PORT = 0x002D;
    /* WEB 服务器配置 */
    public final static int E_SDK_CMD_CONFIG_WEB_PORT = 0x002E;
    /* Rtsp 服务器配置 */
    public final static int E_SDK_CMD_CONFIG_RTSP_PORT = 0x002F;
    /* 快照 SDK_CONFIG_SNAPSHOT_ALL*/
    public final static int E_SDK_CMD_CONFIG_SNAPSHOT_CONFIG = 0x002C;

}
