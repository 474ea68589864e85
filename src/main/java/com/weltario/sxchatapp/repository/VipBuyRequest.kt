/*
 * Builds the VIP purchase call for CommonService in two steps: applying vipBuyRequest to the
 * purchase values only returns a suspend lambda, and vipBuy is called when that lambda runs on a
 * CommonService.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.VipPayInfo
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * Arguments bind by position to APrice, goodsNum, roomId, timelyUse, type, vipGoodsId, paymentType
 * and quantity; clientType is always 0.
 */
val vipBuyRequest: (Double, Int, String, Int, Int, String, Int, Int) -> (suspend CommonService.() -> Call<BaseData<VipPayInfo>>) =
    { aPrice, // 金额
      goodsNum,
      roomId, // 房间ID
      timelyUse,
      type,
      vipGoodsId,
      paymentType,
      quantity // 数量
      ->
        { vipBuy( BodyBuilder.build(
            "APrice" to aPrice,
            "clientType" to 0,
            "goodsNum" to goodsNum,
            "roomId" to roomId,
            "timelyUse" to timelyUse,
            "type" to type,
            "vipGoodsId" to vipGoodsId,
            "paymentType" to paymentType,
            "quantity" to quantity
        ))
        }
    }
