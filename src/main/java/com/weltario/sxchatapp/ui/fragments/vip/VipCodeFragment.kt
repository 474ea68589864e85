/*
 * Shows VIP goods in a horizontal list, lets the user pick one item and a quantity, and buys it
 * through a payment-type dialog. initData fills goodList, and the listeners keep currentChoose and
 * chooseCount in step with the list, the count field and the plus and minus buttons, recomputing
 * the price text as aPrice times chooseCount on every change. Confirming opens PayChooseDialog,
 * whose chosen type drives goBuy to create an order and then either goPay or goPayWechat. Both
 * payment paths report back by posting to the "userVipUpdate" LiveDataBus channel, and its
 * observer shows a toast and dismisses the dialog.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.VipGoodsAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.PayResult
import com.weltario.sxchatapp.bean.VipGood
import com.weltario.sxchatapp.databinding.FragmentVipCodeBinding
import com.weltario.sxchatapp.dialog.PayChooseDialog
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.net.NetRoute
import com.weltario.sxchatapp.utils.roundDci2
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.wxapi.OnSuccessAndErrorListener
import com.weltario.sxchatapp.wxapi.WechatPayModel
import com.weltario.sxchatapp.wxapi.WechatPayTools
import kotlinx.coroutines.launch

class VipCodeFragment : BaseFragment<FragmentVipCodeBinding>() {

    /**
     * Supplies getVipGoods and vipBuy, both suspending calls whose results carry success and
     * failure flags.
     */
    private val viewModel by viewModels<CommonViewModel>()

    /**
     * Backing list shared with goodsAdapter; it is changed in place and then submitted again.
     */
    val goodList by lazy { mutableListOf<VipGood>() }
    val goodsAdapter by lazy { VipGoodsAdapter(goodList) }
    /**
     * Index into goodList of the selected good; it starts at 0, which matches initData marking
     * item 0 as selected.
     */
    var currentChoose = 0
    /**
     * Purchase quantity, which the buttons and the text watcher keep between 1 and 5000.
     */
    var chooseCount = 1
    /**
     * Held so the success observer can dismiss the dialog once payment completes.
     */
    var payChooseDialog: PayChooseDialog?=null

    override fun getViewBinding(): FragmentVipCodeBinding {
        return FragmentVipCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        mBinding.rcType.layoutManager=LinearLayoutManager(requireContext()).apply {
            orientation=LinearLayoutManager.HORIZONTAL
        }
        mBinding.rcType.adapter=goodsAdapter
    }

    override fun initListener() {
        super.initListener()
        // Clicking the item that is already selected does nothing; otherwise every item is cleared
        // and only the clicked one is marked, so exactly one isSelect stays true.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            if (currentChoose != position) {
                currentChoose = position
                goodList.forEach { gg->
                    gg.isSelect=false
                }
                goodList[currentChoose].isSelect=true
                goodsAdapter.submitList(goodList)
                mBinding.tvChooseContent.text = "已选 ${goodList[currentChoose].aPrice}月卡会员"
                // Total is unit price times quantity, e.g. aPrice 30 with chooseCount 2 gives 60
                // before roundDci2 formats it.
                mBinding.tvMainPay.text = "需支付${(goodList[currentChoose].aPrice.times(chooseCount)).roundDci2()}元"
            }
        }

        mBinding.etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An emptied field is ignored, so chooseCount keeps its last value until digits
                // are typed again.
                if (s != null && s.isNotEmpty()) {
                    chooseCount = mBinding.etCount.text.toString().toInt()
                    // Typing above the cap, e.g. 6000, sets chooseCount to 5000 and rewrites the
                    // field; that setText re-enters this watcher with "5000", which then passes
                    // the check.
                    if (chooseCount > 5000) {
                        chooseCount = 5000
                        mBinding.etCount.setText("5000")
                    }
                    mBinding.tvCount.text = "数量*$chooseCount"
                    mBinding.tvMainPay.text = "需支付${(goodList[currentChoose].aPrice.times(chooseCount)).roundDci2()}元"
                    mBinding.tvChooseContent.text = "已选 ${goodList[currentChoose].aPrice}月卡会员"
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.sbDefine.setOnClickListener {
            // The dialog gets the total amount and calls back with the chosen pay type, which
            // goBuy uses to choose a payment route.
            payChooseDialog= PayChooseDialog(requireContext()).showDialog(goodList[currentChoose].aPrice.times(chooseCount)){
                goBuy(it)
            }
        }


        mBinding.ivAdd.safeClick {
            // The count changes only within 1..5000, but the field is rewritten on every click,
            // which fires the text watcher and refreshes both labels.
            if (chooseCount < 5000) chooseCount++
            mBinding.etCount.setText(chooseCount.toString())
        }

        mBinding.ivDis.safeClick {
            if (chooseCount > 1) chooseCount--
            mBinding.etCount.setText(chooseCount.toString())
        }

        // Observed with the fragment as lifecycle owner; true comes from a successful payment on
        // either path, and false only from a non-9000 result on the goPay path.
        LiveDataBus.instance.with<Boolean>("userVipUpdate").observe(this){
            if (it) {
                payChooseDialog?.dismiss()
                ToastUtils.showShort("操作成功")
            } else {
                ToastUtils.showShort("操作失败")
            }
        }

        mBinding.llVipAgree.safeClick {
            findNavController().navigate(R.id.action_web_page, Bundle().apply {
                putString("url", CoreManager.getInstance(requireContext()).config.h5Url + NetRoute.user_vip_url)
                putString("title", R.string.str_app_vip.toStringValue())
            })
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            val mData = viewModel.getVipGoods(0)
            // Only a successful, non-empty response replaces goodList; failures and empty data
            // leave the current list and labels untouched.
            if (mData.success || mData.failure) {
                if (mData.success) {
                    if (!mData.data.isNullOrEmpty()) {
                        if (goodList.isNotEmpty()) goodList.clear()
                        goodList.addAll(mData.data!!)
                        if (goodList.isNotEmpty()) {
                            // Marks the first item to match the initial currentChoose of 0.
                            goodList[0].isSelect = true
                        }
                        goodsAdapter.submitList(goodList)
                        mBinding.tvChooseContent.text = "已选 ${goodList[currentChoose].aPrice}月卡会员"
                        mBinding.tvMainPay.text =
                            "需支付${(goodList[currentChoose].aPrice.times(chooseCount)).roundDci2()}元"
                    }
                }
            }

        }
    }

    private fun goBuy(payType: Int) {
        // The selected good is captured before launching, so the order uses the item chosen when
        // the dialog called back.
        val currentP=goodList[currentChoose]
        lifecycleScope.launch {
            // Price, goodsNum, id, pay type and quantity come from the selection; the empty string
            // and the zeros are fixed arguments.
            val mData = viewModel.vipBuy(currentP.aPrice,currentP.goodsNum,"",0,0,currentP.id,payType,chooseCount)
            if (mData.success || mData.failure) {
                if (mData.success) {
                    // Pay type 1 sends payInfo to goPay; any other type treats payInfo as the JSON
                    // that goPayWechat parses.
                    if (payType==1) {
                        goPay(mData.data?.payInfo.orEmpty())
                    }else{
                        goPayWechat(mData.data?.payInfo.orEmpty())
                    }
                }else{
                    mData.message?.showToast()
                }
            }

        }
    }

    private fun goPayWechat(s: String) {
        LogUtils.d("微信支付统一下单--->${s}")
        // The JSON is parsed only to read appid; the full unparsed string is still what doWXPay
        // receives.
        val wxData = GsonUtils.fromJson(s, WechatPayModel::class.java)
        WechatPayTools.doWXPay(requireContext(), wxData.appid, s, object : OnSuccessAndErrorListener {
            override fun onSuccess(result: String) {
                LogUtils.d("微信支付成功--->$result")
                // postValue hands the value to the main thread, so the observer runs there
                // whatever thread this callback uses.
                LiveDataBus.instance.with<Boolean>("userVipUpdate").postValue(true)
            }

            override fun onError(error: String) {
                // Failure is only logged and nothing is posted, so the observer shows no toast.
                LogUtils.d("微信支付失败--->$error")
            }
        })
    }

    private fun goPay(payInfo: String) {
        // payV2 waits for the payment to finish, so it runs on a new thread instead of the main
        // thread.
        val payRunnable = Runnable {
            val alipay = PayTask(requireActivity())
            val result = alipay.payV2(payInfo, true)
            LogUtils.d(result.toString())
            // PayResult turns the returned map into fields such as resultStatus.
            val payResult = PayResult(result)

            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus == "9000") {
                // postValue is needed here because this code runs on the worker thread.
                LiveDataBus.instance.with<Boolean>("userVipUpdate").postValue(true)
            } else {
                LiveDataBus.instance.with<Boolean>("userVipUpdate").postValue(false)
            }

        }
        val thread = Thread(payRunnable)
        thread.start()

    }

}
