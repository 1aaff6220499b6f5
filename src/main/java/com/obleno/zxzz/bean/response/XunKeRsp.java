/*
 * Wraps one page of patrol cameras: errCode and errMsg give the outcome, and data holds page,
 * totalPage and the rows. Each row describes one device together with where it is and the lesson
 * it shows: school, grade, class, space, subject and teacher.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of the class patrol cameras.
 */
public class XunKeRsp {
    private int errCode;
    private String errMsg;
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Paging wrapper; the rows sit in data.list, not directly in data.
     */
    public static class DataBean {
        private int page;
        private int totalPage;
        /**
         * The cameras on this page; a later page has to be asked for separately, with page below
         * totalPage.
         */
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One camera with the names of its place and of the lesson it watches, all as display
         * text.
         */
        public static class ListBean {
            /**
             * Device id, the value used to name this camera, kept as a string.
             */
            private String equipmentId;
            private String schoolName;
            private String gradeName;
            private String className;
            private String spaceName;
            private String subjectName;
            /**
             * Name of the teacher of the lesson the camera shows.
             */
            private String staffName;
            /** 1: the camera faces the students, else the teacher. */
            private int usedType;

            public String getEquipmentId() {
                return equipmentId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getClassName() {
                return className;
            }

            public String getSpaceName() {
                return spaceName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getStaffName() {
                return staffName;
            }

            public int getUsedType() {
                return usedType;
            }
        }
    }
}
