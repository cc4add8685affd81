/*
 * Binds receiving addresses to list rows, or to a single placeholder row when the list is null or
 * empty, and handles each row's edit, set-default and delete buttons. The list is the one the
 * fragment hands over through setData and usually shares, so changes made here, such as replacing
 * an edited row or changing default flags, are visible to the fragment as well. On ACTION_DOWN, a
 * button touch clears the fragment's static flag so the fragment's row-tap handler ignores that
 * tap; the button then acts on ACTION_UP. Delete and set-default go through the fragment to the
 * presenter, while edit opens another screen and applies its result locally.
 */
package lin.buyers.adress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import lin.buyers.R;
import lin.buyers.model.Address;
import lin.core.Nav;

public class ReceiveAddressRecyclerAdapter extends RecyclerView.Adapter<ReceiveAddressRecyclerAdapter.ItemViewHolder>
{
    /**
     * May be null; in that case getItemCount and getItemViewType report a single placeholder row.
     */
    List<Address> addresses;
    /**
     * View type for the placeholder row; any other type inflates an address row.
     */
    private final int EMPTY_VIEW=100;
    private ReceiveAddressManageFragment activity;
    /**
     * True until the placeholder has been bound once: the first binding shows a loading message,
     * and later bindings show the no-address message.
     */
    private boolean isFirstLunacher=true;
    private Context mcontext;

    public ReceiveAddressRecyclerAdapter(Context context, ReceiveAddressManageFragment activity)
    {
        mcontext=context;
        this.activity=activity;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder
    {

        private Context mContext;
        private TextView reciverText;
        private TextView reciverTEL;
        private TextView setdefault;
        private ImageView checkedImage;
        private TextView adress;
        private CheckBox defaultbtn;
        private Button editbtn;
        private Button deletebtn;
        private TextView defaultflag;
        private TextView emptyTv;

        /**
         * Because it declares a return type, Java treats this as an ordinary method, not a
         * constructor; it only stores the context.
         */
        public void ItemViewHolder(Context context)
        {
            mContext=context;
        }

        /**
         * Holder for the placeholder row: only emptyTv is looked up, the other fields stay null,
         * and the String argument only selects this overload.
         */
        public ItemViewHolder(View itemView,String emptyKey)
        {
            super(itemView);
            emptyTv= (TextView) itemView.findViewById(R.id.empty_view_textview);
        }

        /**
         * Holder for an address row; looks up every view field except emptyTv.
         */
        public ItemViewHolder(View itemView)
        {
            super(itemView);
            setdefault= (TextView) itemView.findViewById(R.id.set_default_receive_address_tv);
            checkedImage= (ImageView) itemView.findViewById(R.id.checked_status_imageview);
            reciverText= (TextView) itemView.findViewById(R.id.reciver_name);
            reciverTEL= (TextView) itemView.findViewById(R.id.reciver_tel);
            adress= (TextView) itemView.findViewById(R.id.address_edittext);
            defaultbtn= (CheckBox) itemView.findViewById(R.id.default_address_choose_btn);
            editbtn= (Button) itemView.findViewById(R.id.adress_edit_btn);
            deletebtn= (Button) itemView.findViewById(R.id.address_delete_btn);
            defaultflag= (TextView) itemView.findViewById(R.id.default_receiver_address_flag);

        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        ItemViewHolder holder=null;
        // getItemViewType returns EMPTY_VIEW only when there is no data.
        if(viewType==EMPTY_VIEW)
        {
            View view=inflater.inflate(R.layout.empty_recyclerview_item,parent,false);
            holder=new ItemViewHolder(view,"empty");

        }else
        {
            View v=inflater.inflate(R.layout.receive_address_manage_view_item,null);
            holder=new ItemViewHolder(v);

        }
        return holder;
    }


    /**
     * Keeps the given list itself, so later changes the caller makes to that list appear after a
     * notify call.
     */
    public void setData(List<Address> data)
    {
        addresses=data;
        notifyDataSetChanged();
    }

    public List<Address> getData()
    {
        return addresses;
    }

    @Override
    public int getItemViewType(int position)
    {
        // When data exists, every position gets the base class's default type.
        return addresses == null || addresses.size()<=0? EMPTY_VIEW : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position)
    {
         if(getItemViewType(position)==EMPTY_VIEW)
         {
             // Only the first placeholder bind shows the loading text; every later bind shows the
             // "no receiving address added yet" text.
             if(isFirstLunacher)
             {
                 holder.emptyTv.setText("数据加载中~~~~~~~");
                 isFirstLunacher=false;
             }else
             {
                 holder.emptyTv.setText("您还没有添加收货地址~~~");
             }

         }else
         {
             final Address address=addresses.get(position);
             // A default_val of 1 marks the default address: checked box, visible badge and the
             // label "默认" (default). Any other value shows "设为默认" (set as default).
             if(address.getDefault_val()==1)
             {
                 holder.setdefault.setClickable(false);
                 holder.defaultbtn.setChecked(true);
                 holder.setdefault.setText("默认");
                 holder.defaultflag.setVisibility(View.VISIBLE);
             }else
             {
                 holder.setdefault.setText("设为默认");
                 holder.defaultbtn.setChecked(false);
                 holder.defaultflag.setVisibility(View.GONE);
             }
             holder.reciverText.setText(address.getTrueName());
             holder.reciverTEL.setText(address.getTelphone());
             String a="收货地址:  "+address.getAreaDesc();
             String b=address.getArea_info();
             // The address line is the prefix, then the area description and the area details,
             // with no separator between the last two.
             holder.adress.setText(a+b);

             holder.editbtn.setOnTouchListener(new View.OnTouchListener()
             {
                 @Override
                 public boolean onTouch(View v, MotionEvent event)
                 {
                     // ACTION_DOWN only clears the fragment's flag so its row-tap listener skips
                     // this touch; the edit screen opens on ACTION_UP.
                     if(event.getAction()==MotionEvent.ACTION_DOWN)
                     {
                         ReceiveAddressManageFragment.flag=false;
                     }
                     if(event.getAction()==MotionEvent.ACTION_UP)
                     {
                         // The row's Address is passed as the navigation argument, and the result
                         // callback receives the edited Address.
                         Nav.push(activity.getActivity(), EditReceiveAddressFragment.class, new Nav.Result()
                                 {
                                     @Override
                                     public void result(Object... objects)
                                     {
                                         if(objects!=null&&objects.length>0)
                                         {
                                             Address receiveaddress=(Address) objects[0];
                                             // Replaces the row that currently has the edited
                                             // Address's id.
                                             for(int i=0;addresses!=null&&addresses.size()>i;i++)
                                             {
                                                 // Matching by id rather than by the bound position
                                                 // replaces the right entry even if rows were added
                                                 // or removed while the edit screen was open.
                                                 if(address.getId().equals(addresses.get(i).getId()))
                                                 {
                                                     addresses.set(i,receiveaddress);
                                                     break;
                                                 }
                                             }
                                             notifyDataSetChanged();
                                             Toast.makeText(mcontext,"修改成功！",Toast.LENGTH_SHORT).show();
                                         }
                                     }
                                 }, addresses.get(position));
                     }
                     // Returning true consumes the whole gesture at the button; the actions above
                     // run from the raw ACTION_DOWN and ACTION_UP events.
                     return true;
                 }
             });
             holder.setdefault.setOnTouchListener(new View.OnTouchListener()
             {
                 @Override
                 public boolean onTouch(View v, MotionEvent event)
                 {
                     if(event.getAction()==MotionEvent.ACTION_DOWN)
                     {
                         ReceiveAddressManageFragment.flag=false;
                     }
                     if(event.getAction()==MotionEvent.ACTION_UP)
                     {
                         // Touching the label of an address that is already the default does
                         // nothing.
                         if(address.getDefault_val()!=1)
                         {
                             address.setDefault_val(1);
                             // Leaves only this address as default in the shared list, e.g.
                             // default values 1,0,0 become 0,1,0 after setting the second row; the
                             // server is told afterwards through the fragment.
                             for (int i=0;addresses.size()>i;i++)
                             {
                                 if(addresses.get(i).getId()!=address.getId())
                                 {
                                     addresses.get(i).setDefault_val(0);
                                 }

                             }
                             activity.setDefaltAddress(address.getId());
                             notifyDataSetChanged();
                             Toast.makeText(mcontext,"默认地址设置成功",Toast.LENGTH_SHORT).show();
                         }

                     }

                     return true;
                 }
             });

             holder.deletebtn.setOnTouchListener(new View.OnTouchListener()
             {
                 @Override
                 public boolean onTouch(View v, MotionEvent event)
                 {
                     if(event.getAction()==MotionEvent.ACTION_DOWN)
                     {
                         ReceiveAddressManageFragment.flag=false;
                     }
                     if(event.getAction()==MotionEvent.ACTION_UP)
                     {
                         // The id is sent as decimal text; the row is removed only once the server
                         // confirms, through the fragment's notifyResult.
                         activity.deleteAdress(address.getId().toString());

                     }

                     return true;
                 }
             });


         }

    }


    @Override
    public int getItemCount()
    {
        // A null or empty list still reports one item so the placeholder row appears.
        if(addresses==null||addresses.size()<=0)
        {
            return 1;
        }else
        {
            return addresses.size();

        }

    }

}
