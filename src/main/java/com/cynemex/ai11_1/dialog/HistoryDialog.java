/*
 * Shows the saved model history in a list and lets the user open an entry or clear them all.
 * createView reads the records from AppUtils.getSavedModels and fills a DialogHistoryAdapter. It
 * also wires two layers: the main panel with a backdrop that dismisses, and a clear-confirmation
 * panel (relClearRoot) whose visibility swaps with that backdrop. Tapping an entry posts a
 * SecondaryEventbus event on the default EventBus and closes. Confirming the clear stores null
 * through AppUtils.saveModels and reports "1" to the IDialogCallBack.
 */
package com.cynemex.ai11_1.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hcsc.ai.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai11_1.entity.IDialogCallBack;
import com.cynemex.ai11_1.entity.ModelJsonCollectBean;
import com.cynemex.ai11_1.entity.SecondaryEventbus;
import com.cynemex.ai11_1.ui.adapter.DialogHistoryAdapter;
import com.cynemex.ai11_1.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class HistoryDialog extends AbsBaseCircleDialog {


    public static HistoryDialog newInstance(){
        HistoryDialog dialog = new HistoryDialog();
        // 是否点击灰色阴影区域隐藏对话框
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(1);
        dialog.setHeight(1);
        return dialog;
    }

    public IDialogCallBack callback;
    /**
     * createView assigns it only when at least one record is loaded.
     */
    public DialogHistoryAdapter adapter;
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_history, parent, false);
        // Swallow clicks on the content so they don't reach the dismiss area
        view.findViewById(R.id.linClickTest2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));

        // Backdrop area whose tap closes the dialog. It is hidden while the clear panel is open
        // and shown again when that panel closes.
        view.findViewById(R.id.viewClickTest2222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.tvnoclicks).setOnClickListener(v -> closeClearPanel(view, v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onClearConfirmClick(view, recyclerView, v));
        view.findViewById(R.id.viewClickTest).setOnClickListener(v -> closeClearPanelFromBackdrop(view, v));
        view.findViewById(R.id.imgCloses).setOnClickListener(v -> onCloseClick(v));
        try {
            TextView tvSetNum = view.findViewById(R.id.tvSetNum);



            // This is wired before the records are read, so the clear button still opens the panel
            // if loading throws; the count label is blanked while the prompt is up.
            view.findViewById(R.id.tvCommitNet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.findViewById(R.id.relClearRoot).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.viewClickTest2222).setVisibility(View.GONE);
                    tvSetNum.setText("");
                }
            });

            ArrayList<ModelJsonCollectBean> models = AppUtils.getSavedModels();

            // An empty list shows the notRel placeholder and hides the clear button in place of
            // the list.
            if (models.size()>0){
                adapter = new DialogHistoryAdapter(new DialogHistoryAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(ModelJsonCollectBean modelJsonCollectBean) {
                        // Sends the tag "toChatActivity" with the entry's title to whichever
                        // EventBus subscriber handles it, then closes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SecondaryEventbus("toChatActivity",modelJsonCollectBean.title));
                        dismiss();
                    }
                });
                recyclerView.setVisibility(View.VISIBLE);
                view.findViewById(R.id.notRel).setVisibility(View.GONE);
                adapter.setData(models);
                recyclerView.setAdapter(adapter);

                view.findViewById(R.id.tvCommitNet).setVisibility(View.VISIBLE);
                // For example, three saved records give "(3条)".
                tvSetNum.setText("("+models.size()+"条)");
            }else {
                view.findViewById(R.id.tvCommitNet).setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                view.findViewById(R.id.notRel).setVisibility(View.VISIBLE);
                tvSetNum.setText("");
            }


        }catch (JSONException e){
            e.printStackTrace();
        }

        return view;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Closes the prompt and restores the backdrop. It then stores null as the saved record list
     * and switches to the empty state. The adapter keeps its old data but the list is hidden.
     * callback must be set, and it fires only if saveModels does not throw.
     */
    private void onClearConfirmClick(View view, RecyclerView recyclerView, View v) {
        // Clear all history records
        view.findViewById(R.id.relClearRoot).setVisibility(View.GONE);
        view.findViewById(R.id.viewClickTest2222).setVisibility(View.VISIBLE);

        try {
            AppUtils.saveModels(null);

            recyclerView.setVisibility(View.GONE);
            view.findViewById(R.id.notRel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvCommitNet).setVisibility(View.GONE);
            callback.ok("1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as closeClearPanel. Neither static helper reads its v parameter; both take the
     * inflated root so they can find the two panels.
     */
    public static void closeClearPanelFromBackdrop(View view, View v) {
        view.findViewById(R.id.relClearRoot).setVisibility(View.GONE);
      view.findViewById(R.id.viewClickTest2222).setVisibility(View.VISIBLE);
    }

    public static void closeClearPanel(View view, View v) {
        view.findViewById(R.id.relClearRoot).setVisibility(View.GONE);
        view.findViewById(R.id.viewClickTest2222).setVisibility(View.VISIBLE);

    }
}
