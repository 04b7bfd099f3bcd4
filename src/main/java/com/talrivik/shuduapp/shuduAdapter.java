/*
 * Binds a grid of cells to TextViews and tracks one selected cell, bwz; the item count comes from
 * initData, and the hard-coded margin positions assume 81 cells. Selecting a cell loads
 * data.wz[bwz], a set of 1-based positions, into list, and the non-empty values at those positions
 * into wtlist. It then rebinds every cell. Each bind sets box-border margins, a background from
 * the selection, the group and a matching value, and a text color from tianxie and
 * MyApplication.errorList. The value 99 marks an empty cell.
 */
package com.talrivik.shuduapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class shuduAdapter extends RecyclerView.Adapter<shuduAdapter.MyViewHolder> {
    /**
     * Cell values indexed by 0-based position; 99 means empty, and values above 99 are shown as a
     * small digit string. Binding can write 99 back into this list.
     */
    public List<Integer> initData;
    /**
     * 0-based positions whose value stays hidden unless the position is also in tianxie.
     */
    public List<Integer> weizhi;
    public List<Integer> daan;
    /**
     * 0-based positions filled by the player; they get the primary or red text color.
     */
    public List<Integer> tianxie;
    /**
     * 1-based positions taken from data.wz for the selected cell.
     */
    public int[] swz;

    /**
     * The entries of swz as Integers, so membership can be tested with position + 1.
     */
    public List<Integer> list = new ArrayList<>();
    /**
     * Values at the positions in swz, skipping empty (99) cells and the selected cell; the
     * constructor also skips tianxie positions, but the click handler does not.
     */
    public List<Integer> wtlist = new ArrayList<>();
    public List<Integer> filledChecks = new ArrayList<>();
    public Context context;
    /**
     * 0-based position of the selected cell, starting at the first cell.
     */
    public int bwz=0;
    public int size=25;
    /**
     * Reset to this string whenever a different cell is selected.
     */
    public String bjstr="900000000";
    final SpannableStringBuilder style = new SpannableStringBuilder();
    public Boolean isRed=false;
    /**
     * Builds list and wtlist for the starting selection bwz = 0, so data.wz[0] must exist and each
     * of its entries must lie between 1 and initData.size().
     */
    public shuduAdapter(Context context, List<Integer> initData, List<Integer> weizhi,List<Integer> daan,List<Integer> tianxie) {
        this.context = context;
        this.initData = initData;
        this.weizhi = weizhi;
        this.daan = daan;
        this.tianxie = tianxie;
        swz=data.wz[bwz];
        for(int z:swz){
            list.add(z);
            if(!(initData.get(z-1)==99) && !(bwz==z-1) && !tianxie.contains(z-1)){
                wtlist.add(initData.get(z-1));
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_shudu, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TextView number = holder.number;
        // Every cell first resets its margins to 1 on every side, since a reused holder may keep a
        // box-edge cell's margins. The cells bordering a box get wider margins from the branches below.
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
        margins.setMargins(1, 1,1,1);
        holder.number.setLayoutParams(margins);
        // wider margins on cells bordering a 3x3 box
        if((position+1)==3 || (position+1)==6 || (position+1)==12 || (position+1)==15 || (position+1)==39 || (position+1)==42 || (position+1)==66 || (position+1)==69 || (position+1)==75 || (position+1)==78){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
            params.setMargins(1, 1,3,1);
            holder.number.setLayoutParams(params);
        }else if((position+1)==4 || (position+1)==7 || (position+1)==13 || (position+1)==16 || (position+1)==40 || (position+1)==43 || (position+1)==67 || (position+1)==70 || (position+1)==76 || (position+1)==79){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
            params.setMargins(3, 1,1,1);
            holder.number.setLayoutParams(params);
        }
        else if((position+1)==19 || (position+1)==20 || (position+1)==23 || (position+1)==26 || (position+1)==27 || (position+1)==46 || (position+1)==47 || (position+1)==50 || (position+1)==53 || (position+1)==54){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
            params.setMargins(1, 1,1,3);
            holder.number.setLayoutParams(params);
        }else if((position+1)==28 || (position+1)==29 || (position+1)==32 || (position+1)==35 || (position+1)==36 || (position+1)==55 || (position+1)==56 || (position+1)==59 || (position+1)==62 || (position+1)==63){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
            params.setMargins(1, 3,1,1);
            holder.number.setLayoutParams(params);
        }

        // box corner cells
        if((position+1)==21 || (position+1)==24 || (position+1)==48 || (position+1)==51){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
            params.setMargins(1, 1,3,3);
            holder.number.setLayoutParams(params);
        }else if((position+1)==22 || (position+1)==25  || (position+1)==49 || (position+1)==52){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
            params.setMargins(3, 1,1,3);
            holder.number.setLayoutParams(params);
        }
        else if((position+1)==30 || (position+1)==33  || (position+1)==57 || (position+1)==60){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
            params.setMargins(1, 3,3,1);
            holder.number.setLayoutParams(params);
        }else if((position+1)==31 || (position+1)==34  || (position+1)==58 || (position+1)==61){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.number.getLayoutParams();
            params.setMargins(3, 3,1,1);
            holder.number.setLayoutParams(params);
        }

        // The selected cell gets shudua, the other cells of its group get shudub, and the rest get
        // bai; a later step may replace this with shuduc.
        if (list.contains(position + 1)) {
            if (bwz == position) {
                number.setBackgroundColor(context.getResources().getColor(R.color.shudua));
            } else {
                number.setBackgroundColor(context.getResources().getColor(R.color.shudub));
            }

        } else {
            number.setBackgroundColor(context.getResources().getColor(R.color.bai));
        }

        // filledChecks records one entry per player-filled cell as it binds: 0 if the cell is in
        // MyApplication.errorList, otherwise 1. It is cleared only when the last cell, position
        // 80, binds.
        if (tianxie.contains(position)) {

            if(MyApplication.errorList.contains(position)){
                filledChecks.add(0);
                number.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                filledChecks.add(1);
                number.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }

        } else {
            number.setTextColor(context.getResources().getColor(android.R.color.black));
        }
        if(position==80){
            filledChecks.clear();
        }
        int pp=initData.get(position);

        String ps="";
        // Values above 99 become a string: a leading 9 turns into 0, then every 0 becomes x, so
        // 912000000 gives x12xxxxxx. It is drawn at 11dip instead of 25dip.
        if(pp>99){
            ps=""+pp;
            if(ps.startsWith("9")){
                ps=ps.replaceFirst("9","0");
            }
            ps=ps.replace("0","x");
            number.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
        }else{
            ps=""+pp;
            number.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
        }
        // A weizhi cell shows its value only if the player filled it and it isn't 99. Otherwise it
        // shows blank and its stored value is forced to 99, so later reads of initData, including
        // wtlist on the next click, see it as empty.
        if (weizhi.contains(position)) {

            if (tianxie.contains(position) && !(initData.get(position) == 99)) {
                number.setText(ps);
                // Cells outside the selected group whose single-character value equals the
                // selected cell's value get shuduc; multi-digit strings never match because of the
                // length check.
                if (ps.equals(String.valueOf(initData.get(bwz))) && swz != null && !list.contains(position + 1) && (ps.length()<2)) {
                    number.setBackgroundColor(context.getResources().getColor(R.color.shuduc));
                }
            } else {
                number.setText("");
                initData.set(position, 99);
            }
        } else {
            number.setText(ps);
            if (ps.equals(String.valueOf(initData.get(bwz))) && swz != null && !list.contains(position + 1) && (ps.length()<2)) {
                number.setBackgroundColor(context.getResources().getColor(R.color.shuduc));
            }
        }

        // Recomputes the selection state, then calls notifyDataSetChanged so every cell rebinds
        // with the new highlights.
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bjstr resets only when the selection moves to another cell; clicking the same
                // cell again keeps it.
                if(bwz != position){
                    bjstr="900000000";
                }
                bwz = position;
                swz = data.wz[bwz];
                list.clear();
                wtlist.clear();
                for(int z:swz){
                    list.add(z);
                    if(!(initData.get(z-1)==99) && !(bwz==z-1)){
                        wtlist.add(initData.get(z-1));
                    }
                }
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        // One item per entry of initData; the margin positions and the clear at position 80 assume
        // 81 entries.
        return initData.size();
    }

    /**
     * Holds the single TextView R.id.number from item_shudu.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView number;

        public MyViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
