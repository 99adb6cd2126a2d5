package com.cynemex.ai11_1.entity;

/**
 * Public fields with no defaults: strings stay null and ret_code stays 0 until assigned.
 */
public class ImgResultBean {

    public int ret_code;
    public String ret_msg;
    public String task_id;
    public String description_to_llm;
    public String description;
}
