package com.tencentcloudapi.yunsou.v20191115.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencentcloudapi.common.AbstractModel;

import java.util.HashMap;

/**
 * Response model for the data manipulation call. Gson fills Data and RequestId from the JSON keys
 * of the same names, and Data may stay null when the service returns none.
 */
public class DataManipulationResponse extends AbstractModel {

    /**
    * 数据容器
注意：此字段可能返回 null，表示取不到有效值。
    */
    @SerializedName("Data")
    @Expose
    private DataManipulationResult Data;

    /**
    * 唯一请求 ID，由服务端生成，每次请求都会返回（若请求因其他原因未能抵达服务端，则该次请求不会获得 RequestId）。定位问题时需要提供该次请求的 RequestId。
    */
    @SerializedName("RequestId")
    @Expose
    private String RequestId;

    /**
    * Get 数据容器
注意：此字段可能返回 null，表示取不到有效值。
    * @return Data 数据容器
注意：此字段可能返回 null，表示取不到有效值。
    */
    public DataManipulationResult getData() {
        return this.Data;
    }

    /**
    * Set 数据容器
注意：此字段可能返回 null，表示取不到有效值。
    * @param Data 数据容器
注意：此字段可能返回 null，表示取不到有效值。
    */
    public void setData(DataManipulationResult Data) {
        this.Data = Data;
    }

    /**
    * Get 唯一请求 ID，由服务端生成，每次请求都会返回（若请求因其他原因未能抵达服务端，则该次请求不会获得 RequestId）。定位问题时需要提供该次请求的 RequestId。
    * @return RequestId 唯一请求 ID，由服务端生成，每次请求都会返回（若请求因其他原因未能抵达服务端，则该次请求不会获得 RequestId）。定位问题时需要提供该次请求的 RequestId。
    */
    public String getRequestId() {
        return this.RequestId;
    }

    /**
    * Set 唯一请求 ID，由服务端生成，每次请求都会返回（若请求因其他原因未能抵达服务端，则该次请求不会获得 RequestId）。定位问题时需要提供该次请求的 RequestId。
    * @param RequestId 唯一请求 ID，由服务端生成，每次请求都会返回（若请求因其他原因未能抵达服务端，则该次请求不会获得 RequestId）。定位问题时需要提供该次请求的 RequestId。
    */
    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public DataManipulationResponse() {
    }

    /**
     * NOTE: Do not change the interface.
     * For internal usage only.
     * @param source source
     */
    public DataManipulationResponse(DataManipulationResponse source) {
        // Null fields stay null in the copy. Data is rebuilt through the DataManipulationResult
        // copy constructor rather than shared with the source.
        if (source.Data != null) {
            this.Data = new DataManipulationResult(source.Data);
        }
        if (source.RequestId != null) {
            // Makes a distinct String object with the same content.
            this.RequestId = new String(source.RequestId);
        }
    }

    /**
    * Internal implementation, normal users should not use it.
    * @param map map
    * @param prefix prefix
    */
    public void toMap(HashMap<String, String> map, String prefix) {
        // Keys are built by plain concatenation. For example, prefix "Resp." puts the nested
        // object under "Resp.Data." and the id under "Resp.RequestId".
        this.setParamObj(map, prefix + "Data.", this.Data);
        this.setParamSimple(map, prefix + "RequestId", this.RequestId);
    }
}
