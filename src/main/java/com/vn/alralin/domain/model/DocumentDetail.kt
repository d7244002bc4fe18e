/*
 * Holds one document record with its type, curator, building, department, dates and attachments;
 * every field is nullable, so each reader must handle missing values.
 */
package com.vn.alralin.domain.model

data class DocumentDetail(val documentId: String?, val documentName: String?,
                          val documentTypeName: String?, val curatorName: String?,
                          val curatorAvatar: String?, val buildingName: String?,
                          val departmentName: String?, val numberOfDocs: String?,
                          val updatedDate: Long?,
                          val fileDtoList: List<File>?,
                          val files:String?,
                          val curatorId:String?,
                          val buildingId:String?,
                          val description:String?,
                          val note:String?,
                          val source:String?){

    /**
     * Counts attachments from fileDtoList only, not from files; a null list gives 0 instead of
     * throwing.
     */
    fun sizeAttachments():Int{
        if(fileDtoList != null){
            return  fileDtoList.size
        }
        return 0
    }
}
