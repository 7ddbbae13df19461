/*
 * Nested holders describe a device-search reply. SearchEntity wraps a DeviceListBean, whose
 * ItemBean entries each describe one found device: its versions, channel counts, serial number,
 * one NetInterfaceBean with its Ipv4ConfigBean, and one NetServiceBean. Every class in the tree
 * implements Serializable and has a public no-argument constructor, so the tree can be filled
 * field by field and then passed on as one serialized object. Fields are public and named after
 * the reply's keys; nothing here validates or computes, and each toString prints its children
 * through their own toString.
 */
package com.melderio.camera.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared on this class or any nested class, so Java derives one from the
 * class structure. Adding, removing or renaming a field changes that value, and bytes written with
 * the earlier shape then fail to deserialize.
 */
public class SearchEntity implements Serializable {

    /**
     * This is null until set, and toString then prints "deviceList=null". Code that reads
     * getDeviceList().getItem() must check both levels for null.
     */
    public DeviceListBean deviceList;

    public DeviceListBean getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(DeviceListBean deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public String toString() {
        return "SearchEntity{" +
                "deviceList=" + deviceList +
                '}';
    }

    /**
     * This class must stay Serializable, along with every nested type. Serializing a SearchEntity
     * writes every object it can reach, and one non-serializable member would make that throw
     * NotSerializableException.
     */
    public static class DeviceListBean implements Serializable {
        /**
         * num : 1
         */

        public int num;
        /**
         * num and item are independent, and nothing updates num when the list changes. With the
         * sample num of 1, the list may still hold zero or several entries, so loops should use
         * item.size().
         */
        public List<ItemBean> item;

        /**
         * Declaring this keeps a public no-argument constructor even if another constructor is
         * added later, because Java drops the implicit one as soon as any constructor is declared.
         */
        public DeviceListBean(){

        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        @Override
        public String toString() {
            return "DeviceListBean{" +
                    "num=" + num +
                    ", item=" + item +
                    '}';
        }

        /**
         * One found device. Fields left unset keep Java defaults: a missing channel count reads 0,
         * a missing hwidState reads false, and missing strings or nested beans read null.
         */
        public static class ItemBean implements Serializable {
            /**
             * aiVersion :
             * analogChannel : 1
             * buildTime :
             * digitalChannel : 0
             * hardwareVersion : S60001
             * hwidState : false
             * netService : {"httpEnable":false,"httpPort":80,"httpsEnable":false,"httpsPort":3096,"maxConnect":0,"tcpPort":34567,"udpPort":34568}
             * softwareVersion : 1,1,0
             */

            public String aiVersion;
            /**
             * Analog and digital channel counts are stored separately; with the sample's 1 and 0
             * the combined count is 1, but nothing here computes that sum.
             */
            public int analogChannel;
            public String buildTime;
            public int digitalChannel;
            public String hardwareVersion;
            public boolean hwidState;
            /**
             * This is not in the sample above and is null until set, so check it before reading
             * ipv4Config or mac through it.
             */
            public NetInterfaceBean netInterface;
            public NetServiceBean netService;
            /**
             * This is also missing from the sample; as a String it stays null, not empty, when
             * unset.
             */
            public String serialNumber;
            public String softwareVersion;

            public ItemBean(){

            }

            public String getAiVersion() {
                return aiVersion;
            }

            public void setAiVersion(String aiVersion) {
                this.aiVersion = aiVersion;
            }

            public int getAnalogChannel() {
                return analogChannel;
            }

            public void setAnalogChannel(int analogChannel) {
                this.analogChannel = analogChannel;
            }

            public String getBuildTime() {
                return buildTime;
            }

            public void setBuildTime(String buildTime) {
                this.buildTime = buildTime;
            }

            public int getDigitalChannel() {
                return digitalChannel;
            }

            public void setDigitalChannel(int digitalChannel) {
                this.digitalChannel = digitalChannel;
            }

            public String getHardwareVersion() {
                return hardwareVersion;
            }

            public void setHardwareVersion(String hardwareVersion) {
                this.hardwareVersion = hardwareVersion;
            }

            public boolean isHwidState() {
                return hwidState;
            }

            public void setHwidState(boolean hwidState) {
                this.hwidState = hwidState;
            }

            public NetInterfaceBean getNetInterface() {
                return netInterface;
            }

            public void setNetInterface(NetInterfaceBean netInterface) {
                this.netInterface = netInterface;
            }

            public NetServiceBean getNetService() {
                return netService;
            }

            public void setNetService(NetServiceBean netService) {
                this.netService = netService;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getSoftwareVersion() {
                return softwareVersion;
            }

            public void setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = softwareVersion;
            }

            /**
             * Builds one line from all ten fields and pulls in the nested beans' own toString
             * output. A null nested bean shows as "netInterface=null", and a set one expands into
             * its full network settings.
             */
            @Override
            public String toString() {
                return "ItemBean{" +
                        "aiVersion='" + aiVersion + '\'' +
                        ", analogChannel=" + analogChannel +
                        ", buildTime='" + buildTime + '\'' +
                        ", digitalChannel=" + digitalChannel +
                        ", hardwareVersion='" + hardwareVersion + '\'' +
                        ", hwidState=" + hwidState +
                        ", netInterface=" + netInterface +
                        ", netService=" + netService +
                        ", serialNumber='" + serialNumber + '\'' +
                        ", softwareVersion='" + softwareVersion + '\'' +
                        '}';
            }

            /**
             * One network interface: its name and mtu (eth0 and 1500 in the sample), a MAC string,
             * and the IPv4 settings bean.
             */
            public static class NetInterfaceBean implements Serializable {
                /**
                 * ipv4Config : {"dns1":"","dns2":"","gateway":"","ip":"","isDhcp":false,"netmask":""}
                 * mtu : 1500
                 * name : eth0
                 */

                public Ipv4ConfigBean ipv4Config;
                /**
                 * Stored as a plain String with no format check; it is absent from the sample and
                 * null until set.
                 */
                public String mac;
                /**
                 * An int that reads 0 when unset, which a reader cannot tell apart from an
                 * explicit 0.
                 */
                public int mtu;
                public String name;

                public NetInterfaceBean(){

                }

                public Ipv4ConfigBean getIpv4Config() {
                    return ipv4Config;
                }

                public void setIpv4Config(Ipv4ConfigBean ipv4Config) {
                    this.ipv4Config = ipv4Config;
                }

                public String getMac() {
                    return mac;
                }

                public void setMac(String mac) {
                    this.mac = mac;
                }

                public int getMtu() {
                    return mtu;
                }

                public void setMtu(int mtu) {
                    this.mtu = mtu;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }


                @Override
                public String toString() {
                    return "NetInterfaceBean{" +
                            "ipv4Config=" + ipv4Config +
                            ", mac='" + mac + '\'' +
                            ", mtu=" + mtu +
                            ", name='" + name + '\'' +
                            '}';
                }

                /**
                 * IPv4 settings kept as strings. In the sample every address field is an empty
                 * string, which is not the same as null, so code that tests for a missing value
                 * must check for both.
                 */
                public static class Ipv4ConfigBean implements Serializable {
                    /**
                     * dns1 :
                     * dns2 :
                     * gateway :
                     * ip :
                     * isDhcp : false
                     * netmask :
                     */

                    public String dns1;
                    public String dns2;
                    public String gateway;
                    public String ip;
                    public boolean isDhcp;
                    public String netmask;

                    public Ipv4ConfigBean(){}


                    public String getDns1() {
                        return dns1;
                    }

                    public void setDns1(String dns1) {
                        this.dns1 = dns1;
                    }

                    public String getDns2() {
                        return dns2;
                    }

                    public void setDns2(String dns2) {
                        this.dns2 = dns2;
                    }

                    public String getGateway() {
                        return gateway;
                    }

                    public void setGateway(String gateway) {
                        this.gateway = gateway;
                    }

                    public String getIp() {
                        return ip;
                    }

                    public void setIp(String ip) {
                        this.ip = ip;
                    }

                    /**
                     * The getter is named isIsDhcp because the field itself starts with "is".
                     * Under JavaBean naming, this getter and setIsDhcp still form a property
                     * called isDhcp, matching the reply key, so renaming either method changes
                     * that property name.
                     */
                    public boolean isIsDhcp() {
                        return isDhcp;
                    }

                    public void setIsDhcp(boolean isDhcp) {
                        this.isDhcp = isDhcp;
                    }

                    public String getNetmask() {
                        return netmask;
                    }

                    public void setNetmask(String netmask) {
                        this.netmask = netmask;
                    }

                    @Override
                    public String toString() {
                        return "Ipv4ConfigBean{" +
                                "dns1='" + dns1 + '\'' +
                                ", dns2='" + dns2 + '\'' +
                                ", gateway='" + gateway + '\'' +
                                ", ip='" + ip + '\'' +
                                ", isDhcp=" + isDhcp +
                                ", netmask='" + netmask + '\'' +
                                '}';
                    }
                }
            }

            /**
             * Network service settings for one device: on/off flags and ports for HTTP and HTTPS,
             * TCP and UDP ports, and a connection limit. The sample shows ports 80, 3096, 34567
             * and 34568, with httpEnable and httpsEnable both false.
             */
            public static class NetServiceBean implements Serializable {
                /**
                 * httpEnable : false
                 * httpPort : 80
                 * httpsEnable : false
                 * httpsPort : 3096
                 * maxConnect : 0
                 * tcpPort : 34567
                 * udpPort : 34568
                 */

                public boolean httpEnable;
                /**
                 * Ports are plain ints with no range check, so an unset port reads 0 and a value
                 * outside 0 to 65535 is stored unchanged.
                 */
                public int httpPort;
                public boolean httpsEnable;
                public int httpsPort;
                /**
                 * Holds whatever count the reply gives (0 in the sample), and this class attaches
                 * no meaning to it.
                 */
                public int maxConnect;
                public int tcpPort;
                public int udpPort;

                public NetServiceBean(){

                }

                public boolean isHttpEnable() {
                    return httpEnable;
                }

                public void setHttpEnable(boolean httpEnable) {
                    this.httpEnable = httpEnable;
                }

                public int getHttpPort() {
                    return httpPort;
                }

                public void setHttpPort(int httpPort) {
                    this.httpPort = httpPort;
                }

                public boolean isHttpsEnable() {
                    return httpsEnable;
                }

                public void setHttpsEnable(boolean httpsEnable) {
                    this.httpsEnable = httpsEnable;
                }

                public int getHttpsPort() {
                    return httpsPort;
                }

                public void setHttpsPort(int httpsPort) {
                    this.httpsPort = httpsPort;
                }

                public int getMaxConnect() {
                    return maxConnect;
                }

                public void setMaxConnect(int maxConnect) {
                    this.maxConnect = maxConnect;
                }

                public int getTcpPort() {
                    return tcpPort;
                }

                public void setTcpPort(int tcpPort) {
                    this.tcpPort = tcpPort;
                }

                public int getUdpPort() {
                    return udpPort;
                }

                public void setUdpPort(int udpPort) {
                    this.udpPort = udpPort;
                }

                /**
                 * Prints all seven fields. Booleans and ints print their values directly, so unset
                 * fields show as false and 0 rather than null.
                 */
                @Override
                public String toString() {
                    return "NetServiceBean{" +
                            "httpEnable=" + httpEnable +
                            ", httpPort=" + httpPort +
                            ", httpsEnable=" + httpsEnable +
                            ", httpsPort=" + httpsPort +
                            ", maxConnect=" + maxConnect +
                            ", tcpPort=" + tcpPort +
                            ", udpPort=" + udpPort +
                            '}';
                }
            }
        }
    }
}
