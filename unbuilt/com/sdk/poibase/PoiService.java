/*
 * Declares the asynchronous contract for address and POI requests. Every method returns void and
 * hands its outcome to a listener, most often a ResultCallback typed with the response model.
 * Requests fall into two families keyed by parameter type, PoiSelectParam and AddressParam,
 * alongside standalone queries that have their own param classes. Implementers must also supply
 * the HomeCompanyService methods this interface inherits.
 */
package com.sdk.poibase;

import com.sdk.poibase.homecompany.GuessDestSwitchInfo;
import com.sdk.poibase.homecompany.HomeCompanyService;
import com.sdk.poibase.homecompany.param.GuessDestSwitchParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.collection.AddCollection;
import com.sdk.poibase.model.commute.CommuteParam;
import com.sdk.poibase.model.commute.CommuteResult;
import com.sdk.poibase.model.endInfor.DestinationPointInfo;
import com.sdk.poibase.model.endInfor.DestinationPointParam;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;
import com.sdk.poibase.model.guideinfo.PoiGuideParam;
import com.sdk.poibase.model.parkline.ParkLineInfo;
import com.sdk.poibase.model.parkline.ParkLineParam;
import com.sdk.poibase.model.poi.PoiInfoParam;
import com.sdk.poibase.model.poi.ReverseStationsInfo;
import com.sdk.poibase.model.poi.StartInfoParam;
import com.sdk.poibase.model.poi.StartModifyParam;
import com.sdk.poibase.model.recoperation.RpcRecOperation;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.reversegeo.ReverseGeoParam;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;
import com.sdk.poibase.model.reversegeotop.ReverseGeoTopResult;
import com.sdk.poibase.model.reversegeotop.ReverseParam;
import com.sdk.poibase.model.scene.SceneDataInfo;
import com.sdk.poibase.model.scene.SceneInfoParam;
import com.sdk.poibase.model.station.AirportList;
import com.sdk.poibase.model.station.AirportParam;

/**
 * 地址/POI查询的入口
 */
public interface PoiService extends HomeCompanyService {

    /**
     * PoiSelectParam and AddressParam are used without imports, so they resolve in this package.
     * The PoiSelectParam calls deliver RpcRecSug, HttpResultBase, RpcRecOperation or
     * AddCollection.
     */
    void querySelectSug(PoiSelectParam param,
                               ResultCallback<RpcRecSug> callback);

    void savePoiSelect(PoiSelectParam param,
                              RpcPoi rpcPoi, ResultCallback<HttpResultBase> listener);

    /**
     * The final modifier on an interface parameter does not bind implementers and does not affect
     * callers.
     */
    void queryAddressOperation(AddressParam param, final ResultCallback<RpcRecOperation> callback);

    void saveAddressPoi(AddressParam param, RpcPoi rpcPoi, ResultCallback<HttpResultBase> callback);

    void queryAirportList(AirportParam param, ResultCallback<AirportList> listener);

    void querySceneData(SceneInfoParam sceneInfoParam, ResultCallback<SceneDataInfo> listener);

    /**
     * Unlike every other method here, this takes a listener type from the foundation rpc package
     * rather than ResultCallback, so callers must supply that callback type.
     */
    void reverseGeocodeTop(ReverseParam param,
            com.didichuxing.foundation.rpc.twohundredtwentyeightqrylxt.twohundredtwentyeightofcgwfbj_2<ReverseGeoTopResult> listener);

    void reverseGeocode(ReverseGeoParam param, ResultCallback<ReverseGeoResult> listener);

    void modifyStartPoint(StartModifyParam param, ResultCallback<HttpResultBase> listener);

    void queryStartStations(StartInfoParam param, ResultCallback<ReverseStationsInfo> listener);

    /**
     * Same request and result types as queryReverseStations, with an extra name argument.
     */
    void queryReverseStationsByName(PoiInfoParam param, String name, ResultCallback<ReverseStationsInfo> listener);

    void queryReverseStations(PoiInfoParam param, ResultCallback<ReverseStationsInfo> listener);

    void queryParkLine(ParkLineParam param, ResultCallback<ParkLineInfo> listener);

    void queryPoiGuideInfo(PoiGuideParam param, ResultCallback<PoiGuideInfo> listener);

    void queryDestinationPoint(DestinationPointParam param, ResultCallback<DestinationPointInfo> listener);

    void queryCommuteResult(CommuteParam param, ResultCallback<CommuteResult> listener);

    void queryGuessDestSwitch(GuessDestSwitchParam param, ResultCallback<GuessDestSwitchInfo> listener);

    /**
     * The open flag is passed alongside the param, and the result is only an HttpResultBase.
     */
    void togglePoiSelect(PoiSelectParam param, boolean open, ResultCallback<HttpResultBase> listener);

    void queryRecOperation(PoiSelectParam param, ResultCallback<RpcRecOperation> listener);

    /**
     * Takes an RpcPoiBaseInfo with the param; clearPoiBaseInfo has the same signature.
     */
    void updatePoiBaseInfo(PoiSelectParam param, RpcPoiBaseInfo poiBaseInfo, ResultCallback<HttpResultBase> listener);

    /**
     * The only method here whose result type is AddCollection.
     */
    void collectPoi(PoiSelectParam param, RpcPoi rpcPoi, ResultCallback<AddCollection> listener);

    /**
     * PickupAdditionParam and PickupAdditionInfo are also referenced without imports, so they
     * belong to this package.
     */
    void queryPickupAddition(PickupAdditionParam param, ResultCallback<PickupAdditionInfo> listener);

    void queryAddressSug(AddressParam param, ResultCallback<RpcRecSug> listener);

    void updateAddressBaseInfo(AddressParam param, RpcPoiBaseInfo poiBaseInfo, ResultCallback<HttpResultBase> listener);

    /**
     * Unlike the other AddressParam calls that take an RpcPoi, this one delivers an RpcRecSug
     * rather than an HttpResultBase.
     */
    void updateAddressPoi(AddressParam param, RpcPoi rpcPoi, ResultCallback<RpcRecSug> listener);

    /**
     * Uses the same CommuteParam and CommuteResult types as queryCommuteResult.
     */
    void refreshCommuteResult(CommuteParam param, ResultCallback<CommuteResult> listener);

    void queryPoiSelectRecSug(PoiSelectParam param,
                                    ResultCallback<RpcRecSug> listener);

    void clearPoiBaseInfo(PoiSelectParam param, RpcPoiBaseInfo poiBaseInfo, ResultCallback<HttpResultBase> listener);

    void removePoiSelect(PoiSelectParam param, RpcPoi rpcPoi, ResultCallback<HttpResultBase> listener);

    void queryAddressRecSug(AddressParam param, ResultCallback<RpcRecSug> listener);

    void clearAddressBaseInfo(AddressParam param, RpcPoiBaseInfo poiBaseInfo, ResultCallback<HttpResultBase> listener);

    void deleteAddressPoi(AddressParam param, RpcPoi rpcPoi, ResultCallback<HttpResultBase> listener);

    void fetchPoiSelectRecSug(PoiSelectParam param,
                                     ResultCallback<RpcRecSug> listener);

    void deletePoiSelect(PoiSelectParam param, RpcPoi rpcPoi, ResultCallback<HttpResultBase> listener);

    void fetchRecSugByPoiSelect(PoiSelectParam param,
                                       ResultCallback<RpcRecSug> listener);

    /**
     * Among the PoiSelectParam calls that take an RpcPoi, the only one delivering RpcRecSug
     * instead of HttpResultBase or AddCollection.
     */
    void fetchPoiSelectSug(PoiSelectParam param,
                                  RpcPoi rpcPoi, ResultCallback<RpcRecSug> listener);

    void fetchRecSugByAddress(AddressParam param,
                                     ResultCallback<RpcRecSug> listener);


    /**
     * Takes an RpcPoi but yields only an HttpResultBase.
     */
    void fetchAddressPoiStatus(AddressParam param, RpcPoi rpcPoi, ResultCallback<HttpResultBase> listener);


}
