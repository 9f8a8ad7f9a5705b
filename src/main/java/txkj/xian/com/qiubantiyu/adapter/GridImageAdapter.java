/*
 * Shows picked media as a grid that ends with an add tile. getItemCount reserves one extra slot
 * while there are fewer than maxSelectNum items, and getItemViewType marks that slot as
 * TYPE_CAMERA. onBindViewHolder either wires the add tile to onAddPicClickListener or draws a
 * thumbnail, a duration badge and a delete button for a LocalMedia. Deletions edit medias in place
 * and notify the RecyclerView, and the optional OnItemClickListener is attached during binding.
 */
package txkj.xian.com.qiubantiyu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;

/**
 * 图片展示适配器
 */

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder>
{
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    protected OnItemClickListener itemClickListener;
    /**
     * Starts empty so counting works before setList is called. After setList it is the caller's
     * list object, which delete clicks shrink directly.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Upper bound on items; once the list holds this many, the add tile is no longer counted.
     */
    private int maxSelectNum = 9;
    private LayoutInflater inflater;
    private Context context;
    private onAddPicClickListener addPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setMaxSelectNum(int maxSelectNum)
    {
        this.maxSelectNum = maxSelectNum;
    }

    public void setList(List<LocalMedia> list)
    {
        // Stores the reference without calling any notify method.
        this.medias = list;
    }


    @Override
    public int getItemCount()
    {
        // With maxSelectNum 9, three items give four rows, the last being the add tile, and nine
        // items give nine rows with no add tile.
        if (medias.size() < maxSelectNum)
        {
            return medias.size() + 1;
        } else
        {
            return medias.size();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Both view types share one layout, and binding decides whether a cell acts as the add
        // tile or a media cell.
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position)
    {
        // The add tile sits at index medias.size(), one past the last media item, so it is at
        // position 0 when the list is empty.
        int size = medias.size() == 0 ? 0 : medias.size();
        return position == size;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        //最后一项显示添加图标
        if (getItemViewType(position) == TYPE_CAMERA)
        {
            holder.imageView.setImageResource(R.drawable.addimg_1x);
            holder.imageView.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    addPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete area but keeps its layout space.
            holder.delView.setVisibility(View.INVISIBLE);
        } else
        {
            holder.delView.setVisibility(View.VISIBLE);
            holder.delView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The position is read at click time because earlier deletions shift the
                    // items, which would make the position captured at bind time stale.
                    int index = holder.getAdapterPosition();
                    // getAdapterPosition() 可能返回 NO_POSITION(-1)，此时不删除
                    if (index != RecyclerView.NO_POSITION)
                    {
                        medias.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the items from index onward so their views reflect the shifted
                        // list.
                        notifyItemRangeChanged(index, medias.size());
                    }
                }
            });
            LocalMedia media = medias.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // The compressed output wins whenever the item is compressed, even if it was also cut.
            // Only a cut but uncompressed item uses the cut path, and untouched items use the
            // original path.
            if (media.isCut() && !media.isCompressed())
            {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed()))
            {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else
            {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed())
            {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            // The duration badge is visible only when isPictureType returns 2, and audio items
            // force it visible just below.
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut())
            {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            holder.durationView.setVisibility(pictureType == 2 ?
                    View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio())
            {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else
            {
                // Non-audio items always get the video icon set, even when the badge is hidden.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            holder.durationView.setText(DateUtils.timeParse(duration));
            // Audio has no thumbnail, so a fixed placeholder image is shown. Other media are
            // loaded by Glide from the chosen path, center-cropped, with a color placeholder while
            // loading and disk caching of both the source and the transformed results.
            if (mimeType == PictureMimeType.ofAudio()){
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            }else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.imageView);
            }
            //itemView 的点击事件
            if (itemClickListener != null)
            {
                // The listener is attached only if one was registered before this bind, and it
                // receives the holder's current adapter position.
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        int adapterPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(adapterPosition,v);
                    }
                });
            }
        }
    }

    /**
     * Holds the image, duration and delete views, looked up once by id when the layout is
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;
        TextView durationView;
        LinearLayout delView;

        public ViewHolder(View view)
        {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.fiv);
            delView = (LinearLayout) view.findViewById(R.id.ll_del);
            durationView = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener
    {
        void onAddPicClick();
    }
}
