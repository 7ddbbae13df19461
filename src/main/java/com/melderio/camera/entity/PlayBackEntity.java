/*
 * Three nested plain holders mirror a recording-search reply: PlayBackEntity wraps one
 * RecordListBean, which carries a count and a list of ItemBean entries, one per recording file.
 * Fields are public and named after the JSON keys in the sample comments, so whatever fills them
 * must use exactly those names. Nothing here parses, validates or computes. Each toString calls
 * its children's toString, so printing the outer object prints the whole tree.
 */
package com.melderio.camera.entity;

import java.util.List;

/**
 * 录像文件搜索返回实体
 */
public class PlayBackEntity {

    /**
     * This is null until set. toString then prints "recordList=null" instead of throwing, because
     * string concatenation turns a null reference into "null".
     */
    public RecordListBean recordList;

    public RecordListBean getRecordList() {
        return recordList;
    }

    public void setRecordList(RecordListBean recordList) {
        this.recordList = recordList;
    }

    @Override
    public String toString() {
        return "PlayBackEntity{" +
                "recordList=" + recordList +
                '}';
    }

    public static class RecordListBean {
        /**
         * num : 2
         * item : [{"day":"2021:01:01","endTime":"00:00:06","fileSize":3,"name":"/mnt/sdcard/mmc0/record/0/2021:01:01/00:00:03.es/00:00:03","startTime":"00:00:03","type":"*.es"},{"day":"2021:01:01","endTime":"00:01:08","fileSize":5,"name":"/mnt/sdcard/mmc0/record/0/2021:01:01/00:00:07.es/00:00:07","startTime":"00:00:07","type":"*.es"}]
         */

        public int num;
        /**
         * This is not tied to num: setting one never updates the other, so the count and
         * item.size() can disagree, and code that needs the real number of entries should use the
         * list.
         */
        public List<ItemBean> item;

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
            return "RecordListBean{" +
                    "num=" + num +
                    ", item=" + item +
                    '}';
        }

        /**
         * day, startTime and endTime stay as the raw strings from the reply, so any sorting or
         * duration arithmetic must parse them first. fileSize is an int, and this class fixes no
         * unit for it.
         */
        public static class ItemBean {
            /**
             * day : 2021:01:01
             * endTime : 00:00:06
             * fileSize : 3
             * name : /mnt/sdcard/mmc0/record/0/2021:01:01/00:00:03.es/00:00:03
             * startTime : 00:00:03
             * type : *.es
             */

            public String day;
            public String endTime;
            public int fileSize;
            public String name;
            public String startTime;
            public String type;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getFileSize() {
                return fileSize;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public String toString() {
                // A null String field prints as 'null' inside the quotes, which looks the same as
                // the literal text "null".
                return "ItemBean{" +
                        "day='" + day + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", fileSize=" + fileSize +
                        ", name='" + name + '\'' +
                        ", startTime='" + startTime + '\'' +
                        ", type='" + type + '\'' +
                        '}';
            }
        }
    }
}
