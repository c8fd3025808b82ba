/*
 * Builds and shows the app's modal dialogs, each from its own static method that inflates a layout
 * through CustomDialog.show and wires the views inside the OnBindView callback. Most buttons first
 * dismiss the dialog if it is still showing, then forward the choice to the caller's
 * PrivacyDialogCallback or DialogCallBack, whose onPositive and onNegative meanings differ per
 * dialog. The update dialog hands off to downLoad, which streams the file to external storage on
 * an OkHttp worker thread, then on the UI thread hides the progress bar, dismisses the dialog and
 * starts the installer intent from getInstallAppIntent. The exam dialogs turn a correct-answer
 * count into a score using the global CAR_KM_TYPE.
 */
package com.galrabex.jkao.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.R;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.bean.IconExerciseInfoBean;
import com.galrabex.jkao.dialog.callback.PrivacyDialogCallback;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.jkao.widget.viewpager.CommonViewPager;
import com.galrabex.jkao.widget.viewpager.ViewImageHolder;
import com.galrabex.jkao.widget.viewpager.ViewPagerHolderCreator;
import com.kongzue.dialog.v3.CustomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 通用弹窗管理类
 * 处理常见的弹窗逻辑，如隐私政策、搜索提示等
 */
public class CommonDialogManager {
    /**
     * Log tag for the download failure message written in downLoad.
     */
    private static final String TAG = "CommonDialogManager";

    /**
     * 显示启动页隐私政策弹窗
     */
    public static void showSplashPrivacyDialog(final AppCompatActivity activity, final PrivacyDialogCallback callback) {
        // Not cancelable, so back and outside taps do nothing and only agree or exit closes it.
        // The privacy and user-agreement texts call back without dismissing, so the dialog is
        // still showing when the caller handles them.
        CustomDialog.show(activity, R.layout.dialog_privacy_splash, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvPrivacy = v.findViewById(R.id.tv_user_ysxy);
                TextView tvUserAgreement = v.findViewById(R.id.tv_user_yhxy);
                TextView tvAgree = v.findViewById(R.id.tv_agree);
                TextView tvExit = v.findViewById(R.id.tv_exit);
                
                // 隐私政策点击事件
                tvPrivacy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onPrivacyAgreement();
                        }
                    }
                });
                
                // 用户协议点击事件
                tvUserAgreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onUserAgreement();
                        }
                    }
                });
                
                // 同意按钮点击事件
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking isShow skips doDismiss once the dialog is no longer showing;
                        // the callback below still runs either way.
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callback != null) {
                            callback.onPositive();
                        }
                    }
                });
                
                // 退出按钮点击事件
                tvExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callback != null) {
                            callback.onNegative();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(false);
    }

    /**
     * 显示搜索提示弹窗
     */
    public static void showSearchTipsDialog(final AppCompatActivity activity) {
        // Both views only dismiss and report nothing back. Because the dialog is not cancelable,
        // these two views are the only way to close it.
        CustomDialog.show(activity, R.layout.dialog_search_tips, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvOk = v.findViewById(R.id.tv_got_it);
                ImageView ivClose = v.findViewById(R.id.iv_close);
                
                // 确定按钮点击事件
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                    }
                });
                
                // 关闭按钮点击事件
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(false);
    }

    /**
     * 显示联系客服弹窗
     */
    public static void showContactServiceDialog(final AppCompatActivity activity) {
        // Uses the same view ids and behaviour as the search tips dialog, with a different layout.
        CustomDialog.show(activity, R.layout.dialog_contact_service, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvOk = v.findViewById(R.id.tv_got_it);
                ImageView ivClose = v.findViewById(R.id.iv_close);
                
                // 确定按钮点击事件
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                    }
                });
                
                // 关闭按钮点击事件
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(false);
    }

    /**
     * 显示更新版本弹窗
     */
    public static void showUpdateVersionDialog(final AppCompatActivity activity, final String version, final String content, final String appUrl, int isForce) {
        // With a null activity nothing is shown.
        if (activity == null) return;

        // Cancelable, so the user can back out without updating.
        CustomDialog.show(activity, R.layout.dialog_update_version, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvAppVersion = v.findViewById(R.id.tv_app_version);
                TextView tvContent = v.findViewById(R.id.tv_update_content);
                tvAppVersion.setText(version);
                // Html.fromHtml renders markup in the content, such as line breaks or bold text,
                // instead of showing the tags.
                tvContent.setText(Html.fromHtml(content));

                TextView tvUpdate = v.findViewById(R.id.tv_update);
                final ProgressBar progress = v.findViewById(R.id.progress);

                tvUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bar is shown before the request starts; downLoad hides it and
                        // dismisses this dialog only after the whole file has been written.
                        progress.setVisibility(View.VISIBLE);
                        downLoad(activity, appUrl, progress, dialog);
                    }
                });
            }
        }).setCancelable(true);
    }

    /**
     * 下载APK文件
     */
    private static void downLoad(final AppCompatActivity activity, String url, final ProgressBar progressBar, final CustomDialog dialog) {
        // A new client is built for each download from a fresh builder passed through
        // BackendSetting.apply, so whatever that configures also applies to this request.
        OkHttpClient client = com.galrabex.jkao.http.BackendSetting.apply(new OkHttpClient.Builder()).build();
        Request request = new Request.Builder().url(url)
                .get()
                .build();
        // enqueue runs the request asynchronously, and both callbacks arrive on an OkHttp worker
        // thread, not the UI thread. That is why the install step below is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            // Body length in bytes, stored on this callback instance and used as the divisor for
            // the progress percentage.
            private  long contentLength;

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged; the progress bar and dialog are left as they are.
                if (e==null)return;
                LogUtils.d(TAG, "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 服务器返回错误状态（如404、500）时不保存错误页，也不安装
                if (!response.isSuccessful()) {
                    // Closing the unread response releases its connection back to OkHttp.
                    response.close();
                    return;
                }
                final ResponseBody body = response.body();
                InputStream inputStream = body.byteStream();
                // Copies in 1 KB chunks, and the progress is recomputed once per chunk.
                byte[] buf = new byte[1024];
                int length;
                // Running total of bytes written so far.
                int isDownLoadLength = 0;

                String[] split = url.split("/");
                if (split==null)return;
                // The file name is the last path segment of the URL, for example "a/b/app.apk"
                // gives "app.apk". String.split drops trailing empty strings, so "a/b/" gives "b".
                final String name = split[split.length - 1];
                if (activity==null)return;
                // When external storage is not mounted, nothing is written and no install is
                // started.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File sdCardDir = Environment.getExternalStorageDirectory();
                    // Saved at the root of external storage under that name. FileOutputStream
                    // truncates an existing file with the same name.
                    final File file = new File(sdCardDir, name);

                    // 下载线程先读到长度，进度计算不必等主线程
                    contentLength = body.contentLength();
                    // Posts a second read of the same length to the UI thread, which stores it in
                    // the same field.
                    activity.runOnUiThread(() -> {
                        contentLength = body.contentLength();
                    });

                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // read returns -1 at end of stream; until then each chunk is written before
                    // the count is advanced.
                    while ((length = inputStream.read(buf)) != -1) {
                        // 写入到文件
                        fileOutputStream.write(buf, 0, length);
                        // 进度显示
                        isDownLoadLength += length;
                        // The float multiply avoids integer division, which would give 0 until the
                        // end. Example: length 4096, three chunks of 1024 read gives 3072 / 4096 =
                        // 0.75, so 75.
                        int percent = (int) ((isDownLoadLength * 1.0f / contentLength) * 100);
                        if (progressBar!=null)
                            progressBar.setProgress(percent);
                    }
                    // Both streams are closed before the install step, so the installer only sees
                    // a fully written file.
                    fileOutputStream.close();
                    inputStream.close();

                    if (activity==null)return;
                    // UI work must run on the main thread, so hiding the bar, dismissing and
                    // starting the installer are posted there.
                    activity.runOnUiThread(() -> {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                    // The dialog is dismissed only inside the progressBar null
                                    // check.
                                    if (dialog != null) {
                                        dialog.doDismiss();
                                    }
                                }
                                String absolutePath = file.getAbsolutePath();
                                activity.startActivity(getInstallAppIntent(activity, absolutePath));
                            });
                }
            }
        });
    }

    /**
     * 获取安装应用的Intent
     */
    public static Intent getInstallAppIntent(Context context, String filePath) {
        // Returns null when no file exists at the path.
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content URI. NEW_TASK allows starting the
        // intent from a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileProvider",
                    file);
            // The APK MIME type routes the intent to the system package installer.
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before N a plain file URI is accepted.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 显示请求权限弹窗
     */
    public static void showRequestPermissionDialog(final AppCompatActivity activity, String title, String content, final DialogCallBack callBack) {
        // Title and content come from the caller, so one layout serves any permission prompt.
        // Negative maps to onNegative and positive to onPositive, each after dismissing. Closing
        // it with back or an outside tap calls neither.
        CustomDialog.show(activity, R.layout.dialog_request_camera_permission, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvContent = v.findViewById(R.id.tv_content);
                TextView tvNegative = v.findViewById(R.id.tv_negative);
                TextView tvPositive = v.findViewById(R.id.tv_positive);
                tvTitle.setText(title);
                tvContent.setText(content);

                tvNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onNegative();
                        }
                    }
                });
                
                tvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onPositive();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(true);
    }

    /**
     * 显示练习设置弹窗
     */
    public static void showExerciseSettingsDialog(final AppCompatActivity activity, final DialogCallBack callBack) {
        CustomDialog.show(activity, R.layout.dialog_exercise_settings, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tv_save = v.findViewById(R.id.tv_save);
                SwitchCompat switchNext = v.findViewById(R.id.switch_auto_next);
                SwitchCompat switch_big_word = v.findViewById(R.id.switch_big_word);

                // Each switch starts from its stored value, with false as the default when the key
                // is missing. The cast assumes the stored value is a Boolean.
                switchNext.setChecked((boolean) MMKVUtil.getData("question_jump_next", false));
                switch_big_word.setChecked((boolean) MMKVUtil.getData("patterns_big_word", false));
                // Each toggle is written at once, so the change persists even if the dialog is
                // closed with back. Save only dismisses and notifies.
                switchNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Same key as the one read when the dialog opens; both must stay
                        // identical.
                        MMKVUtil.putData("question_jump_next", isChecked);
                    }
                });
                switch_big_word.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Same key as the one read when the dialog opens for the big-word switch.
                        MMKVUtil.putData("patterns_big_word", isChecked);
                    }
                });

                tv_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onPositive();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(true);
    }

    /**
     * 显示交卷弹窗
     */
    public static void showSubmitPaperDialog(final AppCompatActivity activity, int errorNum, int noDoNum, int correctNum, final DialogCallBack callBack) {
        // Shows the three counts as given. Submit maps to onPositive and continue to onNegative.
        CustomDialog.show(activity, R.layout.dialog_submit_paper, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tv_submit_paper = v.findViewById(R.id.tv_submit_paper);
                TextView tv_continue_exam = v.findViewById(R.id.tv_continue_exam);
                TextView tv_error_count = v.findViewById(R.id.tv_error_count);
                TextView tv_not_done_count = v.findViewById(R.id.tv_not_done_count);
                TextView tv_score_count = v.findViewById(R.id.tv_score_count);

                // Appending "" turns the int into text. setText(int) would instead treat the
                // number as a string resource id and fail to find it.
                tv_error_count.setText(errorNum + "");
                tv_not_done_count.setText(noDoNum + "");
                tv_score_count.setText(correctNum + "");

                tv_submit_paper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onPositive();
                        }
                    }
                });
                
                tv_continue_exam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onNegative();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(true);
    }

    /**
     * 显示图标速记弹窗
     */
    public static void showIconShorthandDialog(AppCompatActivity activity, List<IconExerciseInfoBean.DataBean> data, int position, final DialogCallBack callBack) {
        // Pages through data in a pager that opens at position, with left and right areas that
        // step one page at a time.
        CustomDialog.show(activity, R.layout.dialog_icon_shorthand, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                RelativeLayout layout_container = v.findViewById(R.id.layout_container);
                RelativeLayout layout_left = v.findViewById(R.id.layout_left);
                RelativeLayout layout_right = v.findViewById(R.id.layout_right);
                CommonViewPager vp_paper = v.findViewById(R.id.vp_paper);

                layout_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentItem = vp_paper.getCurrentItem();
                        // Stops at the first page, so a left tap on page 0 does nothing.
                        if (currentItem > 0) {
                            vp_paper.setCurrentItem(currentItem - 1);
                        }
                    }
                });
                
                layout_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentItem = vp_paper.getCurrentItem();
                        // Stops at the last page. With 5 items, a right tap on index 4 does
                        // nothing. With an empty list the bound is -1, so nothing moves.
                        if (currentItem < data.size() - 1) {
                            vp_paper.setCurrentItem(currentItem + 1);
                        }
                    }
                });

                // Each page is built by a new ViewImageHolder. The starting position is applied
                // only after the pages are set.
                vp_paper.setPages(data, new ViewPagerHolderCreator<ViewImageHolder>() {
                    @Override
                    public ViewImageHolder createViewHolder() {
                        return new ViewImageHolder();
                    }
                });
                vp_paper.setCurrentItem(position);
            }
        }).setFullScreen(false).setCancelable(true);
    }

    /**
     * 显示大图弹窗
     */
    public static void showBigImageDialog(AppCompatActivity activity, String url, final DialogCallBack callBack) {
        // A tap on the image closes the dialog.
        CustomDialog.show(activity, R.layout.dialog_big_image, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                ImageView iv_big_photo = v.findViewById(R.id.iv_big_photo);

                // Glide with the application context ties the load to the application lifecycle
                // rather than the activity.
                Glide.with(activity.getApplicationContext())
                        .load(url).into(iv_big_photo);

                iv_big_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(true);
    }

    /**
     * 显示考试交卷弹窗
     */
    public static void showSubmitExamPaperDialog(AppCompatActivity activity, int currentGood, int currentBad, final DialogCallBack callBack) {
        CustomDialog.show(activity, R.layout.dialog_submit_exam_paper, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tv_result = v.findViewById(R.id.tv_result);
                TextView tv_continue_exam = v.findViewById(R.id.tv_continue_exam);
                TextView tv_submit_paper = v.findViewById(R.id.tv_submit_paper);

                // Score per correct answer depends on CAR_KM_TYPE: 1 point for CAR_KM_TYPE_1, 2
                // for CAR_KM_TYPE_4, and any other type leaves the score at 0. Example: 45 correct
                // under CAR_KM_TYPE_4 gives 90.
                int currentScore = 0;
                if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1) {
                    currentScore = currentGood;
                } else if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_4) {
                    currentScore = currentGood * 2;
                }

                String result;
                // 90 is the inclusive pass mark. A score of 90 gives the passing text and 89 gives
                // the failing one; both show the wrong-answer count.
                if (currentScore >= 90) {
                    result = "您总计答错" + currentBad + "道题，考试得分为" + currentScore + "分，成绩合格，恭喜您！";
                } else {
                    result = "您已经答错" + currentBad + "道题，考试得分为" + currentScore + "分，成绩不合格，是否交卷？";
                }
                tv_result.setText(result);
                // Labels are set in code because four dialogs share this layout with different
                // button texts.
                tv_continue_exam.setText("继续考试");
                tv_submit_paper.setText("交卷");

                // Continue maps to onNegative and submit to onPositive.
                tv_continue_exam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onNegative();
                        }
                    }
                });
                
                tv_submit_paper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onPositive();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(true);
    }

    /**
     * 显示分数不合格警告弹窗
     */
    public static void showScoreNoPassWarningDialog(AppCompatActivity activity, int errorNum, final DialogCallBack callBack) {
        // Reuses the exam layout with a fixed failing message built only from the error count.
        // Continue maps to onNegative and submit to onPositive.
        CustomDialog.show(activity, R.layout.dialog_submit_exam_paper, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tv_result = v.findViewById(R.id.tv_result);
                TextView tv_continue_exam = v.findViewById(R.id.tv_continue_exam);
                TextView tv_submit_paper = v.findViewById(R.id.tv_submit_paper);

                tv_result.setText("您已经答错" + errorNum + "道题，本次考试不合格。");
                tv_continue_exam.setText("继续考试");
                tv_submit_paper.setText("交卷");

                tv_continue_exam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onNegative();
                        }
                    }
                });
                
                tv_submit_paper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onPositive();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(true);
    }

    /**
     * 显示返回键警告弹窗
     */
    public static void showBackPressWarningDialog(AppCompatActivity activity, final DialogCallBack callBack) {
        // Same layout, but the right button reads exit, so onPositive here means leaving the exam
        // and onNegative means staying.
        CustomDialog.show(activity, R.layout.dialog_submit_exam_paper, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tv_result = v.findViewById(R.id.tv_result);
                TextView tv_continue_exam = v.findViewById(R.id.tv_continue_exam);
                TextView tv_submit_paper = v.findViewById(R.id.tv_submit_paper);

                tv_result.setText("考试过程中途退出视为不合格，请认真答题！");
                tv_continue_exam.setText("继续考试");
                tv_submit_paper.setText("退出");

                tv_continue_exam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onNegative();
                        }
                    }
                });
                
                tv_submit_paper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onPositive();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(true);
    }

    /**
     * 显示时间到弹窗
     */
    public static void showTimeOutWarningDialog(AppCompatActivity activity, int currentGood, final DialogCallBack callBack) {
        // Computes the final score with the same CAR_KM_TYPE mapping as the exam submit dialog,
        // without any pass or fail text. The left button restarts and maps to onNegative; exit
        // maps to onPositive.
        CustomDialog.show(activity, R.layout.dialog_submit_exam_paper, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tv_result = v.findViewById(R.id.tv_result);
                TextView tv_continue_exam = v.findViewById(R.id.tv_continue_exam);
                TextView tv_submit_paper = v.findViewById(R.id.tv_submit_paper);

                int correctScore = 0;
                if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1) {
                    correctScore = currentGood;
                } else if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_4) {
                    correctScore = currentGood * 2;
                }
                tv_result.setText("考试结束您本次考试成绩为" + correctScore + "分");
                tv_continue_exam.setText("重新考试");
                tv_submit_paper.setText("退出");

                tv_continue_exam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onNegative();
                        }
                    }
                });
                
                tv_submit_paper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShow) {
                            dialog.doDismiss();
                        }
                        if (callBack != null) {
                            callBack.onPositive();
                        }
                    }
                });
            }
        }).setFullScreen(false).setCancelable(true);
    }
}
