/*
 * Immutable event posted on EventBus: subscribers read the state to tell events apart and take the
 * object as that event's value, which may be of any type or null.
 */
package com.valtabex.qq.puzzlecat.utils;

/**
 * EventBus payload: what happened (state) and its value (object).
 */
public class EventMessage {

    public enum EventState {
        // permissions
        CC_PERMISSION_PASS,
        RECORD_AUDIO_PERMISSION_PASS,
        // WeChat callbacks (wxapi)
        WEXIN_AUTHORIZATION_SUCCESS,
        WECHAT_PAY_SUCCESS,
        SHARE_SUCCESS,
        // practice screens
        CHANGE_ANSWER_RECITE,
        TEXT_SIZE,
        NEXT_QUESTION,
        RIGHT_WRONG_NUM,
        IS_ADD_NOTE,
        IS_HAVE_NOTE,
        SOFT_SHOW,
        SOFT_HIDE,
        SPECIAL_SUCCESS,
        // picture/video banner
        NEXT_POSITION,
        CLICK_IMAGE
    }

    /**
     * Both fields are final and set only in the constructor, so a message can't change after it is
     * posted.
     */
    private final EventState state;
    private final Object object;

    public EventMessage(EventState state, Object object) {
        this.state = state;
        this.object = object;
    }

    public EventState getState() {
        return state;
    }

    public Object getObject() {
        return object;
    }
}
