/*
 * Lets the user choose which of five ways others may add them, each shown as a switch row.
 * bindData restores a saved selection, and each switch listener passes its new state to
 * setCheckedValue on its own row. The confirm button reads the checked rows as codes 1 to 5, hands
 * them to the callback set by addSelectListener and then dismisses.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.view.LayoutInflater
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.DialogAddTypeBinding
import com.weltario.sxchatapp.utils.safeClick

class AddTypePopUp(context: Context) : BaseAppPopUp<DialogAddTypeBinding>(context) {

    private val allType = listOf("1", "2", "3", "4", "5")

    /**
     * Receives the selected codes, a summary label and whether no row was checked.
     */
    private var mOnConfirmListener: ((MutableList<Int>, String, Boolean) -> Unit)? = null

    override fun getViewBinding(): DialogAddTypeBinding {
        return  DialogAddTypeBinding.inflate(LayoutInflater.from(context))
    }

    override fun initPopUpView() {
        super.initPopUpView()
    }

    override fun initListener() {
        super.initListener()

        mBinding.ivCancel.safeClick {
            dismiss()
        }
        mBinding.btnConfirm.safeClick {
            val list = mutableListOf<Int>()
            if (mBinding.sivQrCode.buttonChecked) list.add(1)
            if (mBinding.sivCard.buttonChecked) list.add(2)
            if (mBinding.sivGroup.buttonChecked) list.add(3)
            if (mBinding.sivPhone.buttonChecked) list.add(4)
            if (mBinding.sivOther.buttonChecked) list.add(5)
            val noneSelected = list.isEmpty()
            // Only all five checked gives the allow-all text. For example, codes [1, 3] and an
            // empty list both get the partial text, and noneSelected is what marks the empty case.
            val text = if (list.size == 5) context.getString(R.string.str_allow_all) else context.getString(R.string.str_allow_part)
            // With no callback set, the selection is dropped and the popup still closes.
            mOnConfirmListener?.let { addSelectListener -> addSelectListener(list,text,noneSelected) }
            dismiss()
        }
        mBinding.sivQrCode.setSwitchListener { _, isChecked ->
            mBinding.sivQrCode.setCheckedValue(isChecked)
        }

        mBinding.sivCard.setSwitchListener { _, isChecked ->
            mBinding.sivCard.setCheckedValue(isChecked)
        }

        mBinding.sivGroup.setSwitchListener { _, isChecked ->
            mBinding.sivGroup.setCheckedValue(isChecked)
        }

        mBinding.sivPhone.setSwitchListener { _, isChecked ->
            mBinding.sivPhone.setCheckedValue(isChecked)
        }

        mBinding.sivOther.setSwitchListener { _, isChecked ->
            mBinding.sivOther.setCheckedValue(isChecked)
        }
    }

    fun bindData(currentType: List<Int>) {
        // An empty list leaves every switch in its current state instead of clearing them all.
        if(currentType.isEmpty())return
        mBinding.sivQrCode.setButtonChecked(currentType.contains(1))
        mBinding.sivCard.setButtonChecked(currentType.contains(2))
        mBinding.sivGroup.setButtonChecked(currentType.contains(3))
        mBinding.sivPhone.setButtonChecked(currentType.contains(4))
        mBinding.sivOther.setButtonChecked(currentType.contains(5))
    }

    fun addSelectListener(onConfirm: (MutableList<Int>, String, Boolean) -> Unit){
        mOnConfirmListener = onConfirm
    }
}
