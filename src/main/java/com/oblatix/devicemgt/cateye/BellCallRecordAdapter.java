/*
 * Shows call records as a RecyclerView list. The owner sets the list, the picture aspect flag and
 * a click listener. Each bind sets the time, shows the unread dot when msgStatus is 0, and sizes
 * the thumbnail from its layout width and the aspect ratio. It then loads the picture through
 * Glide, with DynamicImagTransform cutting around the face rect. A tap hands the bound record to
 * the listener if one is set.
 */
package com.oblatix.devicemgt.cateye;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.oblatix.R;
import com.videogo.restful.bean.resp.BellCallRecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per call record: the picture cropped around the face, the calling time and a dot while
 * the record is unread.
 */
public class BellCallRecordAdapter extends RecyclerView.Adapter<BellCallRecordAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BellCallRecordInfo bellCallRecordInfo);
    }

    private final Context mContext;
    /**
     * Starts empty so getItemCount works before setList. setList replaces the reference without
     * copying and without a notify call, so the caller has to refresh the adapter.
     */
    private List<BellCallRecordInfo> mList = new ArrayList<>();
    private boolean mResolution;
    private OnItemClickListener mListener;

    public BellCallRecordAdapter(Context context, String deviceSerial) {
        mContext = context;
    }

    /** true: the device takes 4:3 pictures, so the thumbnails are cut 4:3 instead of 16:9. */
    public void setResolution(boolean resolution) {
        mResolution = resolution;
    }

    public void setList(List<BellCallRecordInfo> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bell_call_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BellCallRecordInfo info = mList.get(position);
        holder.time.setText(info.getCallingTime());
        // msgStatus 0 means unread; any other value hides the dot.
        holder.unread.setVisibility(info.getMsgStatus() == 0 ? View.VISIBLE : View.GONE);
        // The ratio is width over height: a 320 px wide picture gets about 180 px of height for
        // 16:9 and about 240 px for 4:3, with the int cast dropping the fraction.
        float ratio = mResolution ? 4f / 3 : 16f / 9;
        // This relies on the picture's layout width being a concrete pixel size, since
        // MATCH_PARENT and WRAP_CONTENT are negative constants.
        holder.picture.getLayoutParams().height = (int) (holder.picture.getLayoutParams().width / ratio);
        // The transform gets the same ratio, so the crop matches the view's shape.
        Glide.with(mContext).load(info.getPicUrl())
                .apply(RequestOptions.bitmapTransform(new DynamicImagTransform(mContext, info.getFaceRect(), info.getPicUrl(), ratio)))
                .into(holder.picture);
        // info is final, so the click reports the record bound to this holder at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mListener != null) {
                    mListener.onItemClick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView time;
        View unread;

        ViewHolder(View view) {
            super(view);
            picture = (ImageView) view.findViewById(R.id.bell_call_picture);
            time = (TextView) view.findViewById(R.id.bell_call_time);
            unread = view.findViewById(R.id.bell_call_unread);
        }
    }
}
