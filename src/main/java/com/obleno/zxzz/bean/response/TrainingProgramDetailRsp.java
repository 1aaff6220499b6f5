/*
 * Holds the details of one training item as plain mutable data. The outer object carries an int
 * error code, a message and one DataBean. DataBean carries the item's own fields, one comment
 * object and two lists of nested beans. No method computes or checks anything: each getter hands
 * back the stored field and each setter overwrites it, so whoever fills the object alone decides
 * its contents, and callers may read or write the fields in any order.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * 培训项目详情
 */
public class TrainingProgramDetailRsp {

    /**
     * An int field starts at zero in Java, so a response whose code was never set reads as 0;
     * nothing in this class gives any value a meaning.
     */
    private int errCode;
    /**
     * Null until setErrMsg is called; no default text is supplied.
     */
    private String errMsg;
    /**
     * The single nested record, null until setData is called, so readers must check it before
     * reaching any item field.
     */
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Returns the very DataBean instance that was stored, not a copy, so edits made through it are
     * seen by anyone else holding this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer response instance; its scalar fields
     * are strings or ints, and the related comment, courses and files hang off it as objects and
     * lists.
     */
    public static class DataBean {

        /**
         * A string id, null until set; the nested comment and course beans keep their own
         * trainItemId copies that nothing here keeps equal to this one.
         */
        private String trainItemId;
        private String trainItemName;
        private String trainItemLeader;
        private String trainItemLocation;
        /**
         * Kept as a raw int with no range check, so any int passed to the setter is stored
         * unchanged.
         */
        private int trainItemLevel;
        private String trainItemTrainer;
        private String trainItemObjectives;
        /**
         * A plain int count with no check, so negative values are stored as given.
         */
        private int trainItemCourseHours;
        private String trainItemFile;
        /**
         * Start and end times are kept as unparsed strings; nothing checks their format or that
         * the start comes before the end.
         */
        private String trainItemStartTime;
        private String trainItemEndTime;
        /**
         * These three state ints default to 0, so an item whose state was never set cannot be told
         * apart from one explicitly set to 0; their codes are not defined in this class.
         */
        private int trainItemState;
        private int trainItemAttendState;
        private int trainItemDateState;
        /**
         * A single comment object, null when none was set, separate from the list of comment files
         * below.
         */
        private TrainItemCommentBean trainItemComment;
        /**
         * Lists are null until set, not empty, so code that iterates them must guard against null
         * first.
         */
        private List<TrainItemCourseListBean> trainItemCourseList;
        private List<TrainItemCommentFilesBean> trainItemCommentFiles;

        /**
         * The getter and setter for the date state come first, ahead of the other accessors, but
         * they behave like the rest: a plain read and overwrite of the int.
         */
        public int getTrainItemDateState() {
            return trainItemDateState;
        }

        public void setTrainItemDateState(int trainItemDateState) {
            this.trainItemDateState = trainItemDateState;
        }

        public String getTrainItemId() {
            return trainItemId;
        }

        public void setTrainItemId(String trainItemId) {
            this.trainItemId = trainItemId;
        }

        public String getTrainItemName() {
            return trainItemName;
        }

        public void setTrainItemName(String trainItemName) {
            this.trainItemName = trainItemName;
        }

        public String getTrainItemLeader() {
            return trainItemLeader;
        }

        public void setTrainItemLeader(String trainItemLeader) {
            this.trainItemLeader = trainItemLeader;
        }

        public String getTrainItemLocation() {
            return trainItemLocation;
        }

        public void setTrainItemLocation(String trainItemLocation) {
            this.trainItemLocation = trainItemLocation;
        }

        public int getTrainItemLevel() {
            return trainItemLevel;
        }

        public void setTrainItemLevel(int trainItemLevel) {
            this.trainItemLevel = trainItemLevel;
        }

        public String getTrainItemTrainer() {
            return trainItemTrainer;
        }

        public void setTrainItemTrainer(String trainItemTrainer) {
            this.trainItemTrainer = trainItemTrainer;
        }

        public String getTrainItemObjectives() {
            return trainItemObjectives;
        }

        public void setTrainItemObjectives(String trainItemObjectives) {
            this.trainItemObjectives = trainItemObjectives;
        }

        public int getTrainItemCourseHours() {
            return trainItemCourseHours;
        }

        public void setTrainItemCourseHours(int trainItemCourseHours) {
            this.trainItemCourseHours = trainItemCourseHours;
        }

        public String getTrainItemFile() {
            return trainItemFile;
        }

        public void setTrainItemFile(String trainItemFile) {
            this.trainItemFile = trainItemFile;
        }

        public String getTrainItemStartTime() {
            return trainItemStartTime;
        }

        public void setTrainItemStartTime(String trainItemStartTime) {
            this.trainItemStartTime = trainItemStartTime;
        }

        public String getTrainItemEndTime() {
            return trainItemEndTime;
        }

        public void setTrainItemEndTime(String trainItemEndTime) {
            this.trainItemEndTime = trainItemEndTime;
        }

        public int getTrainItemState() {
            return trainItemState;
        }

        public void setTrainItemState(int trainItemState) {
            this.trainItemState = trainItemState;
        }

        public int getTrainItemAttendState() {
            return trainItemAttendState;
        }

        public void setTrainItemAttendState(int trainItemAttendState) {
            this.trainItemAttendState = trainItemAttendState;
        }

        public TrainItemCommentBean getTrainItemComment() {
            return trainItemComment;
        }

        public void setTrainItemComment(TrainItemCommentBean trainItemComment) {
            this.trainItemComment = trainItemComment;
        }

        /**
         * Returns the stored list reference itself, so adding or removing entries through the
         * result changes this bean's list directly.
         */
        public List<TrainItemCourseListBean> getTrainItemCourseList() {
            return trainItemCourseList;
        }

        /**
         * Stores the caller's list reference as is; later changes the caller makes to that list
         * show up here too.
         */
        public void setTrainItemCourseList(List<TrainItemCourseListBean> trainItemCourseList) {
            this.trainItemCourseList = trainItemCourseList;
        }

        public List<TrainItemCommentFilesBean> getTrainItemCommentFiles() {
            return trainItemCommentFiles;
        }

        public void setTrainItemCommentFiles(List<TrainItemCommentFilesBean> trainItemCommentFiles) {
            this.trainItemCommentFiles = trainItemCommentFiles;
        }

        /**
         * One comment on the item, with the commenter's user and school ids and names kept as flat
         * strings, not as nested objects.
         */
        public static class TrainItemCommentBean {

            private String trainItemCommentId;
            /**
             * Repeats an item id inside the comment; nothing ties it to the id of the enclosing
             * DataBean.
             */
            private String trainItemId;
            private String trainItemCommentUserId;
            /**
             * Typed as Object, so it holds whatever instance was set; readers must check its
             * runtime type before casting.
             */
            private Object trainItemCommentState;
            private String trainItemCommentTime;
            /**
             * An int that defaults to 0 when unset, with no range check, so 0 may mean either "not
             * given" or an actual score of 0.
             */
            private int trainItemUserSatisfaction;
            /**
             * Free text, null when absent; stored as given without trimming or length checks.
             */
            private String trainItemCommentReason;
            private String trainItemCommentCreated;
            private String trainItemCommentUpdated;
            private String trainItemCommentUserName;
            /**
             * The school name and school id are separate strings; nothing keeps them consistent
             * with each other.
             */
            private String trainItemCommentSchoolName;
            private String trainItemCommentSchoolId;

            public String getTrainItemCommentId() {
                return trainItemCommentId;
            }

            public void setTrainItemCommentId(String trainItemCommentId) {
                this.trainItemCommentId = trainItemCommentId;
            }

            public String getTrainItemId() {
                return trainItemId;
            }

            public void setTrainItemId(String trainItemId) {
                this.trainItemId = trainItemId;
            }

            public String getTrainItemCommentUserId() {
                return trainItemCommentUserId;
            }

            public void setTrainItemCommentUserId(String trainItemCommentUserId) {
                this.trainItemCommentUserId = trainItemCommentUserId;
            }

            public Object getTrainItemCommentState() {
                return trainItemCommentState;
            }

            public void setTrainItemCommentState(Object trainItemCommentState) {
                this.trainItemCommentState = trainItemCommentState;
            }

            public String getTrainItemCommentTime() {
                return trainItemCommentTime;
            }

            public void setTrainItemCommentTime(String trainItemCommentTime) {
                this.trainItemCommentTime = trainItemCommentTime;
            }

            public int getTrainItemUserSatisfaction() {
                return trainItemUserSatisfaction;
            }

            public void setTrainItemUserSatisfaction(int trainItemUserSatisfaction) {
                this.trainItemUserSatisfaction = trainItemUserSatisfaction;
            }

            public String getTrainItemCommentReason() {
                return trainItemCommentReason;
            }

            public void setTrainItemCommentReason(String trainItemCommentReason) {
                this.trainItemCommentReason = trainItemCommentReason;
            }

            public String getTrainItemCommentCreated() {
                return trainItemCommentCreated;
            }

            public void setTrainItemCommentCreated(String trainItemCommentCreated) {
                this.trainItemCommentCreated = trainItemCommentCreated;
            }

            public String getTrainItemCommentUpdated() {
                return trainItemCommentUpdated;
            }

            public void setTrainItemCommentUpdated(String trainItemCommentUpdated) {
                this.trainItemCommentUpdated = trainItemCommentUpdated;
            }

            public String getTrainItemCommentUserName() {
                return trainItemCommentUserName;
            }

            public void setTrainItemCommentUserName(String trainItemCommentUserName) {
                this.trainItemCommentUserName = trainItemCommentUserName;
            }

            public String getTrainItemCommentSchoolName() {
                return trainItemCommentSchoolName;
            }

            public void setTrainItemCommentSchoolName(String trainItemCommentSchoolName) {
                this.trainItemCommentSchoolName = trainItemCommentSchoolName;
            }

            public String getTrainItemCommentSchoolId() {
                return trainItemCommentSchoolId;
            }

            public void setTrainItemCommentSchoolId(String trainItemCommentSchoolId) {
                this.trainItemCommentSchoolId = trainItemCommentSchoolId;
            }
        }

        /**
         * One course within the item, carrying its own sign state and sign id next to the course
         * timing.
         */
        public static class TrainItemCourseListBean {

            private String trainItemCourseId;
            private String trainItemCourseName;
            private String trainItemId;
            /**
             * The list keeps entries in the order they were given; this int is not used to sort
             * them, so sort by it if display order matters.
             */
            private int trainItemCourseOrder;
            /**
             * Course start and end are unparsed strings, like the item's own times.
             */
            private String trainItemCourseStartTime;
            private String trainItemCourseEndTime;
            private String trainItemCourseCreated;
            private String trainItemCourseUpdated;
            /**
             * Defaults to 0 when unset; its codes are not defined here and nothing checks it
             * against trainItemSignId.
             */
            private int trainItemSignState;
            /**
             * Null until set; a sign state can be present while this id is null, or the reverse.
             */
            private String trainItemSignId;

            public String getTrainItemCourseId() {
                return trainItemCourseId;
            }

            public void setTrainItemCourseId(String trainItemCourseId) {
                this.trainItemCourseId = trainItemCourseId;
            }

            public String getTrainItemCourseName() {
                return trainItemCourseName;
            }

            public void setTrainItemCourseName(String trainItemCourseName) {
                this.trainItemCourseName = trainItemCourseName;
            }

            public String getTrainItemId() {
                return trainItemId;
            }

            public void setTrainItemId(String trainItemId) {
                this.trainItemId = trainItemId;
            }

            public int getTrainItemCourseOrder() {
                return trainItemCourseOrder;
            }

            public void setTrainItemCourseOrder(int trainItemCourseOrder) {
                this.trainItemCourseOrder = trainItemCourseOrder;
            }

            public String getTrainItemCourseStartTime() {
                return trainItemCourseStartTime;
            }

            public void setTrainItemCourseStartTime(String trainItemCourseStartTime) {
                this.trainItemCourseStartTime = trainItemCourseStartTime;
            }

            public String getTrainItemCourseEndTime() {
                return trainItemCourseEndTime;
            }

            public void setTrainItemCourseEndTime(String trainItemCourseEndTime) {
                this.trainItemCourseEndTime = trainItemCourseEndTime;
            }

            public String getTrainItemCourseCreated() {
                return trainItemCourseCreated;
            }

            public void setTrainItemCourseCreated(String trainItemCourseCreated) {
                this.trainItemCourseCreated = trainItemCourseCreated;
            }

            public String getTrainItemCourseUpdated() {
                return trainItemCourseUpdated;
            }

            public void setTrainItemCourseUpdated(String trainItemCourseUpdated) {
                this.trainItemCourseUpdated = trainItemCourseUpdated;
            }

            public int getTrainItemSignState() {
                return trainItemSignState;
            }

            public void setTrainItemSignState(int trainItemSignState) {
                this.trainItemSignState = trainItemSignState;
            }

            public String getTrainItemSignId() {
                return trainItemSignId;
            }

            public void setTrainItemSignId(String trainItemSignId) {
                this.trainItemSignId = trainItemSignId;
            }
        }

        /**
         * One file attached to the comment, linked to it only by the comment id string it carries.
         */
        public static class TrainItemCommentFilesBean {

            private String trainItemCommentFileId;
            /**
             * Nothing here checks that this id equals the id held in TrainItemCommentBean.
             */
            private String trainItemCommentId;
            /**
             * The file reference is kept as a plain string without validation.
             */
            private String trainItemCommentFile;
            private String trainItemCommentFileCreated;
            /**
             * Typed as Object, unlike the String creation time, so the getter returns whatever
             * instance was set.
             */
            private Object trainItemCommentFileUpdated;

            public String getTrainItemCommentFileId() {
                return trainItemCommentFileId;
            }

            public void setTrainItemCommentFileId(String trainItemCommentFileId) {
                this.trainItemCommentFileId = trainItemCommentFileId;
            }

            public String getTrainItemCommentId() {
                return trainItemCommentId;
            }

            public void setTrainItemCommentId(String trainItemCommentId) {
                this.trainItemCommentId = trainItemCommentId;
            }

            public String getTrainItemCommentFile() {
                return trainItemCommentFile;
            }

            public void setTrainItemCommentFile(String trainItemCommentFile) {
                this.trainItemCommentFile = trainItemCommentFile;
            }

            public String getTrainItemCommentFileCreated() {
                return trainItemCommentFileCreated;
            }

            public void setTrainItemCommentFileCreated(String trainItemCommentFileCreated) {
                this.trainItemCommentFileCreated = trainItemCommentFileCreated;
            }

            public Object getTrainItemCommentFileUpdated() {
                return trainItemCommentFileUpdated;
            }

            public void setTrainItemCommentFileUpdated(Object trainItemCommentFileUpdated) {
                this.trainItemCommentFileUpdated = trainItemCommentFileUpdated;
            }
        }
    }
}
