// Stands in for the chat UI kit's message text: what a list row shows of a message.
package com.easemob.easeui.utils;

import com.easemob.chat.EMMessage;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;

public class EaseCommonUtils {

    private EaseCommonUtils() {
    }

    /**
     * This takes no Context, unlike the real kit's getMessageDigest(message, context), which reads
     * its labels from string resources.
     */
    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((TextMessageBody) message.getBody()).getMessage();
            case VIDEO:
                return "[视频] " + ((VideoMessageBody) message.getBody()).getLength() + "\"";
            default:
                return "[文件] " + ((NormalFileMessageBody) message.getBody()).getFileName();
        }
    }
}
