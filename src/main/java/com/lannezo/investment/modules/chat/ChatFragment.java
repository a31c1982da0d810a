/*
 * Customizes the EaseUI chat screen: it sets the title and avatar display from the chat type, adds
 * picture and file entries to the input's extend menu, and turns their taps into ImageGridActivity
 * (item 11) or ActBpList (item 15). Results come back through onActivityResult: a BpItem returned
 * under REQCODE_BP is downloaded on App's background handler and FileSendCallback sends it when
 * done, while a result under code 11 gets a JPEG thumbnail written before sendVideoMessage.
 * Long-pressing a non-system message opens a delete/copy dialog handled by MessageMenuListener,
 * and ChatRowProvider supplies the custom rows.
 */
package com.lannezo.investment.modules.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.custom.ImageGridActivity;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.ui.EaseChatFragment.EaseChatFragmentListener;
import com.easemob.easeui.utils.EaseUserUtils;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.easemob.manager.EMHelper;
import com.easemob.util.PathUtil;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.chat.bean.BpItem;
import com.beltador.common.download.DownloadTask;
import com.beltador.common.util.EmptyUtils;
import com.beltador.common.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends EaseChatFragment implements EaseChatFragmentListener {

    /**
     * When true, onSetMessageAttributes tags each message passed to it with em_robot_message.
     */
    private boolean robotMessage;
    /**
     * Host activity cast to ActChat in setUpView; FileSendCallback uses it for the loading
     * indicator and toasts, and onActivityResult for the download directory.
     */
    ActChat chatActivity;

    @Override protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();

        // The ids 11 and 15 are the values onExtendMenuItemClick switches on: 11 for the picture
        // entry, 15 for the file entry.
        inputMenu.registerExtendMenuItem(R.string.attach_picture, R.mipmap.chat_attach_picture, 11,
                extendMenuItemClickListener);

        inputMenu.registerExtendMenuItem(R.string.attach_file, R.mipmap.chat_attach_file, 15,
                extendMenuItemClickListener);
    }

    @Override
    protected void setUpView() {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // ActChat.
        chatActivity = (ActChat) getActivity();
        messageList.setShowUserNick(false);
        // chatType 1: 单聊, 2: 群聊
        if (chatType == 1) {
            messageList.setShowUserAvatar(true);
        } else if (chatType == 2) {
            messageList.setShowUserAvatar(false);
        }

        setChatFragmentListener(this);
        super.setUpView();
        // The title starts as the raw conversation id and is replaced when a name is found: for a
        // single chat the non-empty expert name from mYitouBean, else the nick from EaseUserUtils;
        // for a group, the locally known group name. If none is found, the id stays.
        getActivity().setTitle(toChatUsername);
        if (chatType == 1) {
            if (mYitouBean != null && EmptyUtils.isNotEmpty(mYitouBean.getExpertName())) {
                getActivity().setTitle(mYitouBean.getExpertName());
            } else if (EaseUserUtils.getUserInfo(toChatUsername) != null) {
                String nick = EaseUserUtils.getUserInfo(toChatUsername).getNick();
                getActivity().setTitle(nick);
            }
        } else if (chatType == 2) {
            // 群聊
            EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
            if (group != null) {
                getActivity().setTitle(group.getGroupName());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void handleMenuItem13() {

    }

    /**
     * Request code under which onActivityResult reads a BpItem from the bp_result extra and
     * downloads it before sending.
     */
    public static final int REQCODE_BP = 30001;

    protected void handleMenuItem14() {
    }

    /**
     * 处理消息bubble的点击事件
     */
    @Override public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override public void onMessageBubbleLongClick(EMMessage message) {
        // System messages get no menu. For others the dialog order is fixed: 删除 at position 0,
        // then 复制 only for text messages; MessageMenuListener relies on this, treating 0 as delete
        // and any other position as copy.
        if (EMHelper.isSystemMsg(message)) {
        } else {
            // 上下文Menu
            List<String> menus = new ArrayList<>();
            menus.add("删除");
            if (message.getType() == EMMessage.Type.TXT) {
                menus.add("复制");
            }

            String[] arr = new String[menus.size()];
            for (int i = 0; i < menus.size(); i++) {
                arr[i] = menus.get(i);
            }

            AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
            build.setItems(arr, new MessageMenuListener(this, message));
            build.create().show();
        }
    }

    /**
     * handle avatar click
     */
    @Override public void onAvatarClick(String username) {
    }

    /**
     * 设置自定义chatrow提供者
     */
    @Override public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new ChatRowProvider(this);
    }

    /**
     * set message attribute
     */
    @Override public void onSetMessageAttributes(EMMessage message) {
        // The attribute is only set when robotMessage is true; otherwise the message carries no
        // em_robot_message key at all, rather than false.
        if (robotMessage) {
            message.setAttribute("em_robot_message", robotMessage);
        }
    }

    /**
     * enter to chat details
     */
    @Override public void onEnterToChatDetails() {

    }

    @Override public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case 11:
                // The picker opens only if READ_EXTERNAL_STORAGE is already granted. Otherwise the
                // permission is requested with code 4, with a long toast first when Android says a
                // rationale should be shown, and the picker is not opened in this call.
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(getActivity(), "授权应用获取本地存储权限，请选择允许。", Toast.LENGTH_LONG).show();
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 4);
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 4);
                    }
                } else {
                    Intent it = new Intent(getActivity(), ImageGridActivity.class);
                    // Request code 11 reuses the menu id; under this code onActivityResult reads
                    // the returned path and dur extras as a video.
                    startActivityForResult(it, 11);
                }
                break;
            case 12:
                pickFile();
                break;
            case 13:
                handleMenuItem13();
                break;
            case 14:
                handleMenuItem14();
                break;
            case 15:
                // Started from the host activity rather than from this fragment.
                ActBpList.start(chatActivity);
                break;
            default:
                break;
        }

        //不拦截点击事件
        return false;
    }

    protected void pickFile() {
        final int REQUEST_CODE_PICK_FILE = 12;
        Intent intent;
        // Below API 19 any openable file type can be picked through ACTION_GET_CONTENT; from API
        // 19 on the picker is ACTION_PICK over external images.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every result, so the base fragment also sees the codes handled
        // here; cancelled results go no further.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQCODE_BP) {
                BpItem file = (BpItem) data.getSerializableExtra("bp_result");
                if (file != null) {
                    // The target file is built from the item's url and displayName inside the
                    // download directory; loading stays shown until FileSendCallback hides it on
                    // success, failure or error.
                    File downTo = DownloadTask.buildFile(file.url, file.displayName,
                            FileUtil.getDownloadDir(chatActivity));
                    chatActivity.showLoading();
                    App.getInstance().backgroundHandler
                            .post(new DownloadTask(file.url, downTo, new FileSendCallback(this, downTo)));
                }
            } else if (requestCode == 11) {
                if (data != null) {
                    // duration defaults to 0 when dur is absent; the thumbnail file is named
                    // thvideo followed by System.currentTimeMillis() under the EaseUI image path.
                    int duration = data.getIntExtra("dur", 0);
                    String videoPath = data.getStringExtra("path");
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    try (FileOutputStream fos = new FileOutputStream(file)) {

                        // The thumbnail is written as a JPEG at quality 100. Any exception here
                        // closes the stream, drops the file and is logged, and then the video is
                        // not sent.
                        Bitmap thumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
                                MediaStore.Video.Thumbnails.MICRO_KIND);
                        thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                        file.delete();
                    }
                }
            }
        }
    }
}
