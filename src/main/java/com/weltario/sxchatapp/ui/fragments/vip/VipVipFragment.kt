/*
 * Shows the VIP purchase screen: it loads the list of VIP goods into a horizontal selectable row
 * and fills two benefit lists, then lets the user buy the selected good. Tapping a good moves the
 * single selection and updates the "chosen" label. The buy button opens a pay-type dialog, and
 * goBuy asks the view model for an order. The returned payInfo then goes to Alipay on a worker
 * thread or to the WeChat tools. Alipay results come back through the "userVipUpdate" LiveDataBus
 * channel, whose observer closes the dialog and shows a toast.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.VipEquityAdapter
import com.weltario.sxchatapp.adapter.VipGoodsAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.PayResult
import com.weltario.sxchatapp.bean.VipGood
import com.weltario.sxchatapp.databinding.FragmentVipVipBinding
import com.weltario.sxchatapp.dialog.PayChooseDialog
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.net.NetRoute
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.wxapi.OnSuccessAndErrorListener
import com.weltario.sxchatapp.wxapi.WechatPayModel
import com.weltario.sxchatapp.wxapi.WechatPayTools
import kotlinx.coroutines.launch

class VipVipFragment : BaseFragment<FragmentVipVipBinding>() {

    /**
     * Supplies every network call here (getVipGoods, getVipEquity, vipBuy) as suspend results that
     * expose success, failure, data and message.
     */
    private val viewModel:CommonViewModel  by viewModels()

    /**
     * The adapter is built on this same list instance, so mutating goodList changes what the
     * adapter holds.
     */
    val goodList:MutableList<VipGood> by lazy { mutableListOf() }
    val goodsAdapter:VipGoodsAdapter by lazy {  VipGoodsAdapter(goodList) }

    /**
     * Index into goodList of the selected good; goBuy and the dialog price both read it, so it
     * must stay within goodList's bounds.
     */
    var currentChoose:Int=0

    /**
     * Kept so the "userVipUpdate" observer can dismiss the dialog after a successful Alipay
     * payment.
     */
    var payChooseDialog: PayChooseDialog?=null

    override fun getViewBinding(): FragmentVipVipBinding =FragmentVipVipBinding.inflate(
        layoutInflater
    )

    override fun initView() {
        super.initView()

        mBinding.rcType.layoutManager=LinearLayoutManager(requireContext()).apply {
            orientation=LinearLayoutManager.HORIZONTAL
        }
        mBinding.rcType.adapter=goodsAdapter
    }

    override fun initListener() {
        super.initListener()
        //套餐切换
        goodsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<VipGood> {
            override fun onClick(
                adapter: BaseQuickAdapter<VipGood, *>,
                view: View,
                i: Int
            ) {
                // Tapping the already selected item does nothing, which avoids a full redraw.
                if(currentChoose!=i) {
                    currentChoose = i
                    // Clearing every flag before setting one keeps exactly one good marked
                    // selected; with goods A,B,C and a tap on index 2, only C ends up with
                    // isSelect true.
                    goodList.forEach {
                        it.isSelect=false
                    }
                    goodList[currentChoose].isSelect=true
                    goodsAdapter.notifyDataSetChanged()
                    mBinding.tvChooseContent.text="已选 "+goodList[currentChoose].aPrice+"月卡会员"
                }
            }

        })

        //开通vip
        mBinding.sbDefine.setOnClickListener {
            // Nothing happens until goods have loaded.
            if(goodList.isEmpty()) return@setOnClickListener
            // The dialog's callback hands back a pay type that goBuy treats as 1 for Alipay and
            // any other value for WeChat.
            payChooseDialog=PayChooseDialog(requireContext()).showDialog(goodList[currentChoose].aPrice){
                //购买
                goBuy(it)
            }
        }

        // Bound to the fragment's lifecycle; true comes only from goPay's "9000" branch, while any
        // other Alipay status posts false.
        LiveDataBus.getInstance().with<Boolean>("userVipUpdate").observe(this){
            if(it){
                payChooseDialog?.dismiss()
                ToastUtils.showShort("操作成功")
            }else{
                ToastUtils.showShort("操作失败")
            }
        }

        //会员服务协议
        mBinding.llVipAgree.safeClick {
            findNavController().navigate(  R.id.action_web_page ,Bundle().apply {
                // The link is the configured h5Url with the route appended as plain text, so the
                // route must fit directly after that base.
                putString("url", CoreManager.getInstance(requireContext()).config.h5Url+NetRoute.user_vip_url)
                putString("title",R.string.str_app_vip.toStringValue())
            }
            )
        }
    }

    fun goBuy(payType:Int){
        var currentP=goodList[currentChoose]
        lifecycleScope.launch {
            // The selected good's aPrice, goodsNum and id are sent together with payType; the
            // other arguments are fixed for every purchase.
            viewModel.vipBuy(currentP.aPrice,currentP.goodsNum,"",1,0,currentP.id,payType,1)
                .run {
                    // A result that is neither success nor failure is ignored without any toast.
                    if(this.success||this.failure) {
                        if(this.success) {
                            //1 支付宝
                            //2 微信
                            if (payType == 1) {
                                // A missing payInfo is passed on as an empty string, not null.
                                goPay(this.data?.payInfo?:"")
                            } else {
                                goPayWechat(this.data?.payInfo?:"")
                            }
                        }else{
                            this.message?.let { showToast(it) }
                        }

                    }
                }
        }
    }

    //支付宝
    private fun goPay(payInfo: String) {
        // payV2 is called off the main thread, so the result is sent with postValue, which is
        // allowed from a background thread.
        val payRunnable = Runnable {
            val alipay = PayTask(requireActivity())
            val result: Map<String, String> = alipay.payV2(payInfo, true)
            LogUtils.d(result.toString())
            val payResult = PayResult(result)
            if (payResult.resultStatus == "9000") {
                //支付成功
                LiveDataBus.getInstance().with<Boolean>("userVipUpdate").postValue(true)
            }else{
                //支付失败
                LiveDataBus.getInstance().with<Boolean>("userVipUpdate").postValue(false)
            }
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun goPayWechat(s: String) {
        LogUtils.d("微信支付统一下单--->"+s)
        // The JSON is parsed only to read appid; the raw string is also handed to doWXPay.
        val wxPayModel = GsonUtils.fromJson(s, WechatPayModel::class.java)
        //调用支付
        WechatPayTools.doWXPay(requireContext(),wxPayModel.appid, s, object : OnSuccessAndErrorListener {
            // Both WeChat callbacks only log and post nothing to "userVipUpdate", so this screen
            // shows no toast for WeChat payments.
            override fun onSuccess(s: String) {
                LogUtils.d("微信支付成功--->"+s)
            }

            override fun onError(s: String) {
                LogUtils.d("微信支付失败--->"+s)
            }
        })
    }

    override fun initData() {
        super.initData()

        lifecycleScope.launch {
            viewModel.getVipGoods(0).run {
                if(this.success||this.failure) {
                    if(this.success&&!this.data.isNullOrEmpty()){
                        // Replacing the contents instead of the list object keeps the adapter and
                        // goodList the same instance.
                        if(goodList.isNotEmpty()) goodList.clear()
                        goodList.addAll(this.data!!)
                        // The first good is marked selected and currentChoose is reset to 0 to match.
                        currentChoose=0
                        if(goodList.isNotEmpty())  goodList[0].isSelect=true
                        goodsAdapter.submitList(goodList)
                        mBinding.tvChooseContent.text="已选 "+goodList[currentChoose].aPrice+"月卡会员"
                    }
                }
            }
            // Runs in the same coroutine after the goods request, so the benefit lists load only
            // after the goods call returns.
            viewModel.getVipEquity().run {
                if(this.success||this.failure) {
                    if(this.success&&this.data!=null){
                        initEquityList(this.data!!.userBenefits,0)
                        initEquityList(this.data!!.vipBenefits,1)
                    }
                }
            }
        }
    }

    //vip享受权益
    private fun initEquityList(data: List<String>,type:Int) {
        // Type 0 fills the user benefit list and any other value fills the VIP list; the type is
        // also passed to the adapter.
        if(type==0){
            mBinding.setEquity.layoutManager=LinearLayoutManager(requireContext())
            mBinding.setEquity.adapter=VipEquityAdapter(data.toMutableList(),type)
        }else{
            mBinding.setEquityVip.layoutManager=LinearLayoutManager(requireContext())
            mBinding.setEquityVip.adapter=VipEquityAdapter(data.toMutableList(),type)
        }
    }
}
