/*
 * Models the nested result of an image generation task with plain getters and setters: a log id
 * wraps a task, the task holds a status, a progress value and a list of sub-tasks, and each
 * sub-task holds its own status, progress, error code and list of final images. Nothing here
 * checks or derives values; each getter returns what was last set, and unset fields read as 0, or
 * null for strings, lists and the task.
 */
package com.cynemex.ai11_1.entity;

import java.util.List;

public class ImageGeneratePicBean {

    private long log_id;
    /**
     * Null until set, so callers must check it before reading the task.
     */
    private DataBean data;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Describes one generation task: its long id, a status string, an int progress and the
     * per-sub-task results.
     */
    public static class DataBean {

        private long task_id;
        private String task_status;
        private int task_progress;
        /**
         * Null until set; an empty list and a missing list are different states, so check for null
         * before iterating.
         */
        private List<SubTaskResultListBean> sub_task_result_list;

        public long getTask_id() {
            return task_id;
        }

        public void setTask_id(long task_id) {
            this.task_id = task_id;
        }

        public String getTask_status() {
            return task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public int getTask_progress() {
            return task_progress;
        }

        public void setTask_progress(int task_progress) {
            this.task_progress = task_progress;
        }

        public List<SubTaskResultListBean> getSub_task_result_list() {
            return sub_task_result_list;
        }

        public void setSub_task_result_list(List<SubTaskResultListBean> sub_task_result_list) {
            this.sub_task_result_list = sub_task_result_list;
        }

        /**
         * One sub-task result; sub_task_error_code is an int that stays 0 when never set, so 0
         * cannot tell "no error" from "not filled".
         */
        public static class SubTaskResultListBean {

            private String sub_task_status;
            private int sub_task_progress;
            private int sub_task_error_code;
            /**
             * The generated images of this sub-task; null until set, so check before iterating.
             */
            private List<FinalImageListBean> final_image_list;

            public String getSub_task_status() {
                return sub_task_status;
            }

            public void setSub_task_status(String sub_task_status) {
                this.sub_task_status = sub_task_status;
            }

            public int getSub_task_progress() {
                return sub_task_progress;
            }

            public void setSub_task_progress(int sub_task_progress) {
                this.sub_task_progress = sub_task_progress;
            }

            public int getSub_task_error_code() {
                return sub_task_error_code;
            }

            public void setSub_task_error_code(int sub_task_error_code) {
                this.sub_task_error_code = sub_task_error_code;
            }

            public List<FinalImageListBean> getFinal_image_list() {
                return final_image_list;
            }

            public void setFinal_image_list(List<FinalImageListBean> final_image_list) {
                this.final_image_list = final_image_list;
            }

            /**
             * One produced image: its URL string, its width and height as ints, and the approval
             * conclusion string kept as given.
             */
            public static class FinalImageListBean {

                private String img_url;
                private int width;
                private int height;
                private String img_approve_conclusion;

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public String getImg_approve_conclusion() {
                    return img_approve_conclusion;
                }

                public void setImg_approve_conclusion(String img_approve_conclusion) {
                    this.img_approve_conclusion = img_approve_conclusion;
                }
            }
        }
    }
}
