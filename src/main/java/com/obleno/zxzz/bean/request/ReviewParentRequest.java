package com.obleno.zxzz.bean.request;

/**
 * Asks for a class's parent certifications in a state (0 pending, 1 passed, 2 failed).
 */
public class ReviewParentRequest {
    private String classId;
    private String state;

    public ReviewParentRequest(String classId, String state) {
        this.classId = classId;
        this.state = state;
    }

    public String getClassId() {
        return classId;
    }

    public String getState() {
        return state;
    }
}
