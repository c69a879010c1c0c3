/*
 * Builds the XML request bodies sent to the template web service. One has org_info and busi_code
 * children under a req root for the template query, and one has a single model_file child for a
 * file download. Both return the document as a string.
 */
package com.dalralin.jilin.electronsgin.core;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CreateXml {
    
    public String saxSearch(String org_info, String busi_code) throws Exception {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("req");
        Element org_infoNode = root.addElement("org_info");
        org_infoNode.setText(org_info);
        Element busi_codeNode = root.addElement("busi_code");
        busi_codeNode.setText(busi_code);
        
        return document.asXML();
    }
    
    public String saxDownLoad(String model_file) throws Exception {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("req");
        Element model_fileNode = root.addElement("model_file");
        model_fileNode.setText(model_file);
        return document.asXML();
    }
}
