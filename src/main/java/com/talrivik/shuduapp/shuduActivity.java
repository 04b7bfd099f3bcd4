/*
 * Runs one 9x9 number-puzzle screen. Both onCreate and the dialog's next-level button fill the
 * grid through initSize, pick data.smd random cell indexes with weizhi, and hand these lists to a
 * new shuduAdapter shown in a nine-column grid. onClick reads the adapter's bwz index and changes
 * that cell only when the index is in weizhi, writing either a plain digit or a nine-digit note
 * number, then refreshes the grid. After every click it checks whether the board is complete and,
 * if so, opens a dialog that starts a new puzzle and raises the stored level counter for the
 * current smd value.
 */
package com.talrivik.shuduapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The activity and its adapter share the same list objects (weizhi, daan, tianxie and the initData
 * passed in), so any change made here is seen by the adapter once notifyDataSetChanged runs.
 */
public class shuduActivity extends AppCompatActivity {

    public RecyclerView mRecyclerView;
    public shuduAdapter sdAdapter;
    /**
     * Holds the grid as generated by ShuduData. initSize replaces this reference with a new list,
     * so only an adapter built after that call sees the new grid.
     */
    public List<Integer> initData;
    /**
     * Holds the cell indexes the player may change. Every key handler checks sdAdapter.bwz against
     * this list before touching a cell.
     */
    public List<Integer> weizhi;
    /**
     * Gets the index of every cell a digit key writes to. Pressing keys on the same cell several
     * times adds that index again each time, so duplicates are normal here.
     */
    public List<Integer> tianxie;
    /**
     * Keeps a copy of the grid values as generated, taken before the adapter is built. The hint
     * key reads the value it shows from the adapter's daan.
     */
    public List<Integer> daan;
    public TextView text,number;
    public LinearLayout but1,but2,but3,but4;
    public ImageView image;
    public TextView text1,text2,text3,text4,text5,text6,text7,text8,text9;
    /**
     * Four separate preference files, one per difficulty branch, each read and written through the
     * matching util getter and setter.
     */
    SharedPreferences s1, s2, s3, s4;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shudu);
        text=findViewById(R.id.text);
        number=findViewById(R.id.number);
        // Each file keeps its own counter, so progress at one smd value does not move the counters
        // of the others.
        s1 = getSharedPreferences("dengji1", Context.MODE_PRIVATE);
        s2 = getSharedPreferences("dengji2", Context.MODE_PRIVATE);
        s3 = getSharedPreferences("dengji3", Context.MODE_PRIVATE);
        s4 = getSharedPreferences("dengji4", Context.MODE_PRIVATE);
        image=findViewById(R.id.image);
        but1=findViewById(R.id.but1);
        but2=findViewById(R.id.but2);
        but3=findViewById(R.id.but3);
        but4=findViewById(R.id.but4);
        text1=findViewById(R.id.text1);
        text2=findViewById(R.id.text2);
        text3=findViewById(R.id.text3);
        text4=findViewById(R.id.text4);
        text5=findViewById(R.id.text5);
        text6=findViewById(R.id.text6);
        text7=findViewById(R.id.text7);
        text8=findViewById(R.id.text8);
        text9=findViewById(R.id.text9);

        // These lists are created once and then cleared and refilled by initSize, so the same list
        // objects stay shared with each new adapter.
        initData = new ArrayList<>();
        weizhi = new ArrayList<>();
        tianxie = new ArrayList<>();
        daan = new ArrayList<>();

        // initSize must run before the adapter is built: it loads initData and daan. weizhi(...)
        // in the next line relies on weizhi having been cleared here, because it appends to that
        // list.
        initSize();

        // data.smd is the count of random indexes picked out of 81. For example, smd 50 yields 50
        // distinct indexes in 0..80.
        sdAdapter = new shuduAdapter(this,initData,weizhi(81,data.smd),daan,tianxie);

        mRecyclerView = findViewById(R.id.re);

        // A span count of 9 lays the 81 adapter items out as nine rows of nine.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 9));
        mRecyclerView.setAdapter(sdAdapter);
        // Picks the label and the stored level counter from data.smd. The values 50, 40 and 30
        // each get their own prefs file, and any other value falls through to s4.
        if(data.smd == 50){
            text.setText("容易");
            number.setText("第"+ util.getSharedengji1(s1)+"关");
        }else if(data.smd == 40){
            text.setText("中等");
            number.setText("第"+ util.getSharedengji2(s2)+"关");
        }else if(data.smd == 30){
            text.setText("困难");
            number.setText("第"+ util.getSharedengji3(s3)+"关");
        }else{
            text.setText("专家");
            number.setText("第"+ util.getSharedengji4(s4)+"关");
        }

    }

    // 从 0..h-1 中随机取 y 个不重复的位置，加入 weizhi
    public List<Integer> weizhi(int h, int y){
        // A LinkedHashSet drops repeated random picks and keeps the order in which indexes were
        // first drawn.
        Set set = new LinkedHashSet();
        // Redraws until y distinct values are collected. This needs y <= h, because a set can
        // never hold more than h distinct values out of 0..h-1.
        while (set.size() < y) {
            set.add((int)(Math.random() * h));
        }
        // Math.random() * h lies in [0, h), and the int cast truncates it. With h = 81 every pick
        // is 0..80.
        List list = new ArrayList(set);
        // Appends instead of replacing, so callers clear weizhi first, as initSize does. The
        // returned list is the field itself, which the adapter then shares.
        weizhi.addAll(list);
        return weizhi;
    }

    /**
     * bj and str are scratch values for the note toggle. They are rewritten on each digit press in
     * note mode.
     */
    public int bj=0;
    public String str="";
    /**
     * hintCount starts at -100 and rises by one for each hint shown. The limit message appears
     * only once it equals 4, so 104 hints are shown before that: -100 becomes 4 after 104
     * increments.
     */
    public int hintCount = -100;

    /**
     * All key views route here. Every branch acts on the cell at sdAdapter.bwz, and whatever the
     * branch, the completion check after the switch runs on each click.
     */
    public void onClick(View view){
        switch (view.getId() ){
            case  R.id.but1:
                //撤销键；
                // Like the digit keys, it empties only cells in weizhi, and the emptied cell's
                // notes go with it, so bjstr starts again from no notes.
                if (weizhi.contains(sdAdapter.bwz)){
                    sdAdapter.initData.set(sdAdapter.bwz, 99);
                    sdAdapter.bjstr = "900000000";
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.but2:
                //擦除键；
                if (weizhi.contains(sdAdapter.bwz)){
                    sdAdapter.initData.set(sdAdapter.bwz, 99);
                    sdAdapter.bjstr = "900000000";
                    sdAdapter.notifyDataSetChanged();
                    //要在砍掉某一项后刷新；
                }
                break;
            case R.id.but3:
                //标注键；
                if (sdAdapter.size==25){
                    sdAdapter.size =11;
                    sdAdapter.bjstr = "900000000";
                    image.setBackgroundResource(R.drawable.bjb);
                        text1.setBackgroundResource(R.drawable.bg_two);
                        text2.setBackgroundResource(R.drawable.bg_two);
                        text3.setBackgroundResource(R.drawable.bg_two);
                        text4.setBackgroundResource(R.drawable.bg_two);
                        text5.setBackgroundResource(R.drawable.bg_two);
                        text6.setBackgroundResource(R.drawable.bg_two);
                        text7.setBackgroundResource(R.drawable.bg_two);
                        text8.setBackgroundResource(R.drawable.bg_two);
                        text9.setBackgroundResource(R.drawable.bg_two);
                }else{
                    // Leaving note mode does not reset bjstr. It is reset the next time note mode
                    // is switched on, or when a cell is cleared.
                    sdAdapter.size = 25;
                    image.setBackgroundResource(R.drawable.bja);
                    text1.setBackgroundResource(R.drawable.bg_textview);
                    text2.setBackgroundResource(R.drawable.bg_textview);
                    text3.setBackgroundResource(R.drawable.bg_textview);
                    text4.setBackgroundResource(R.drawable.bg_textview);
                    text5.setBackgroundResource(R.drawable.bg_textview);
                    text6.setBackgroundResource(R.drawable.bg_textview);
                    text7.setBackgroundResource(R.drawable.bg_textview);
                    text8.setBackgroundResource(R.drawable.bg_textview);
                    text9.setBackgroundResource(R.drawable.bg_textview);
                }
                //并且这是个开关,标注和不标注之间使用开关；
                break;
            case R.id.but4:
                //提示键；
                if (hintCount == 4){
                    Toast.makeText(this, "超过提示限制，请自己想！", Toast.LENGTH_SHORT).show();
                }else{
                    // The toast shows the adapter's daan value at bwz. hintCount is raised before
                    // the toast is shown.
                    hintCount++;
                    Toast.makeText(this, "这格答案是："+sdAdapter.daan.get(sdAdapter.bwz), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.text1:
                // All nine digit keys follow the same steps with their own digit d and string
                // position d-1. Checking weizhi first means cells outside the chosen indexes
                // ignore every key.
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        // Values above 99 are note numbers, so their nine digits are loaded back
                        // into bjstr. For a value of 99 or less, the current bjstr is used as it
                        // is.
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(0);
                        // Position 0 toggles between 1 and 9 rather than 1 and 0. A leading 0
                        // would be dropped by parseInt and String.valueOf would then return fewer
                        // than nine characters, shifting every charAt index. For example,
                        // "900000000" becomes "100000000" and then "900000000" again.
                        if (str.equals("1")){
                            //替换位置1的字符为 9
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(0,1,"9").toString();
                        }else{
                            //替换位置1的字符为 1
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(0,1,"1").toString();
                        }

                        // Nine digits with a first digit of 1 or 9 always fit in an int. The
                        // largest possible value, 923456789, is below 2147483647.
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        // Outside note mode the cell simply holds the pressed digit. Any note
                        // number stored in it is overwritten.
                        sdAdapter.initData.set(sdAdapter.bwz,1);

                    }

                    // The index is recorded on every press, note mode included.
                    tianxie.add(sdAdapter.bwz);
                    // When the adapter's wtlist contains this key's digit outside note mode, the
                    // errorList entry at bwz is set to bwz itself. In every other case, note mode
                    // included, it is set to 99.
                    if(sdAdapter.wtlist.contains(1) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            // From here on, positions 1 to 8 toggle between the digit and 0. For example, pressing
            // 3 on "900000000" turns position 2 from 0 into 3, giving "903000000", and bj becomes
            // 903000000.
            case R.id.text2:
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(1);
                        if (str.equals("2")){
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(1,2,"0").toString();
                        }else{
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(1,2,"2").toString();
                        }
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        sdAdapter.initData.set(sdAdapter.bwz,2);

                    }

                    tianxie.add(sdAdapter.bwz);
                    if(sdAdapter.wtlist.contains(2) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.text3:
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(2);
                        if (str.equals("3")){
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(2,3,"0").toString();
                        }else{
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(2,3,"3").toString();
                        }
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        sdAdapter.initData.set(sdAdapter.bwz,3);

                    }

                    tianxie.add(sdAdapter.bwz);
                    if(sdAdapter.wtlist.contains(3) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.text4:
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(3);
                        if (str.equals("4")){
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(3,4,"0").toString();
                        }else{
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(3,4,"4").toString();
                        }
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        sdAdapter.initData.set(sdAdapter.bwz,4);

                    }

                    tianxie.add(sdAdapter.bwz);
                    if(sdAdapter.wtlist.contains(4) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.text5:
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(4);
                        if (str.equals("5")){
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(4,5,"0").toString();
                        }else{
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(4,5,"5").toString();
                        }
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        sdAdapter.initData.set(sdAdapter.bwz,5);

                    }

                    tianxie.add(sdAdapter.bwz);
                    if(sdAdapter.wtlist.contains(5) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.text6:
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(5);
                        if (str.equals("6")){
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(5,6,"0").toString();
                        }else{
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(5,6,"6").toString();
                        }
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        sdAdapter.initData.set(sdAdapter.bwz,6);

                    }

                    tianxie.add(sdAdapter.bwz);
                    if(sdAdapter.wtlist.contains(6) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.text7:
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(6);
                        if (str.equals("7")){
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(6,7,"0").toString();
                        }else{
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(6,7,"7").toString();
                        }
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        sdAdapter.initData.set(sdAdapter.bwz,7);

                    }

                    tianxie.add(sdAdapter.bwz);
                    if(sdAdapter.wtlist.contains(7) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.text8:
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(7);
                        if (str.equals("8")){
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(7,8,"0").toString();
                        }else{
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(7,8,"8").toString();
                        }
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        sdAdapter.initData.set(sdAdapter.bwz,8);

                    }

                    tianxie.add(sdAdapter.bwz);
                    if(sdAdapter.wtlist.contains(8) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.text9:
                if (weizhi.contains(sdAdapter.bwz)){
                    if (sdAdapter.size ==11){
                        if (sdAdapter.initData.get(sdAdapter.bwz) > 99){
                            sdAdapter.bjstr = String.valueOf(sdAdapter.initData.get(sdAdapter.bwz));
                        }
                        //然后判断
                        str = ""+sdAdapter.bjstr.charAt(8);
                        if (str.equals("9")){
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(8,9,"0").toString();
                        }else{
                            sdAdapter.bjstr = new StringBuilder(sdAdapter.bjstr).replace(8,9,"9").toString();
                        }
                        bj = Integer.parseInt(sdAdapter.bjstr);
                        sdAdapter.initData.set(sdAdapter.bwz,bj);
                    }else{
                        sdAdapter.initData.set(sdAdapter.bwz,9);

                    }

                    tianxie.add(sdAdapter.bwz);
                    if(sdAdapter.wtlist.contains(9) && sdAdapter.size !=11){
                        MyApplication.errorList.set(sdAdapter.bwz,sdAdapter.bwz);
                    }else{
                        MyApplication.errorList.set(sdAdapter.bwz,99);
                    }
                    sdAdapter.notifyDataSetChanged();
                }
                break;

        }
        // This runs after every click. The level counts as finished only when no cell holds 99 and
        // the adapter's filledChecks list contains no 0. A cell holding a note mask is not 99, so it
        // counts as filled here.
        if ((!sdAdapter.filledChecks.contains(0)) && (!sdAdapter.initData.contains(99))){
            //开一个对话框
            showDialog();
        }

    }

    /**
     * Clears every shared list before reloading. Together with weizhi appending, this keeps the
     * index list at exactly smd entries for each new puzzle.
     */
    public void initSize(){
        weizhi.clear();
        daan.clear();
        initData.clear();
        tianxie.clear();
        // initData is cleared and then replaced with a new list object, so the adapter built
        // before this call keeps the previous grid list.
        initData = new ShuduData().generateShuDu();
        // daan receives the generated values copied into its existing list, which stays shared
        // with the adapters.
        daan.addAll(initData);
    }
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {

    // A back press with a repeat count of 0 closes the screen. Held-down repeats fall through to
    // the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

        finish();
        return false;
    }

    return super.onKeyDown(keyCode, event);
}
    /**
     * Builds the level-complete dialog. It is only ever opened from the completion check at the
     * end of onClick.
     */
    public void showDialog(){
        //创建一个对话框
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("温馨提示：");
        builder.setMessage("闯关成功,请点击下一关！");
        builder.setPositiveButton("下一关", new DialogInterface.OnClickListener() {
            // Builds a new puzzle the same way onCreate does, then attaches a new adapter so the
            // grid shows the new lists.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initSize();
                sdAdapter = new shuduAdapter(shuduActivity.this,initData,weizhi(81,data.smd),daan,tianxie);
                mRecyclerView.setLayoutManager(new GridLayoutManager(shuduActivity.this, 9));
                mRecyclerView.setAdapter(sdAdapter);
                if(data.smd == 50){
                    // The stored counter is read, raised by one and written back, then read again
                    // for the label. With a stored value of 3, for example, the label becomes
                    // level 4.
                    util.setSharedengji1(util.getSharedengji1(s1) + 1, s1);
                    number.setText("第"+ util.getSharedengji1(s1)+"关");
                }else if(data.smd == 40){
                    util.setSharedengji2(util.getSharedengji2(s2) + 1, s2);
                    number.setText("第"+ util.getSharedengji2(s2)+"关");
                }else if(data.smd == 30){
                    util.setSharedengji3(util.getSharedengji3(s3) + 1, s3);
                    number.setText("第"+ util.getSharedengji3(s3)+"关");
                }else{
                    util.setSharedengji4(util.getSharedengji4(s4) + 1, s4);
                    number.setText("第"+ util.getSharedengji4(s4)+"关");
                }
            }
        });

        // The dialog cannot be dismissed without a button, so the only way out is the next-level
        // button, which reloads the puzzle and raises the counter.
        builder.setCancelable(false);
        builder.create().show();
    }
    /**
     * Closes the screen in the same way the back key does.
     */
    public void goBack(View v) {
        finish();
    }
}
